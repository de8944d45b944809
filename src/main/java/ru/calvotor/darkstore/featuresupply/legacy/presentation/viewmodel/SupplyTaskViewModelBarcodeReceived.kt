/*
 * Handles a scanned barcode for the current supply task. While the task is PROCESSING, it sends
 * the barcode through GetSupplyBarcodeUseCase with the progress indicator shown, and passes the
 * result to the success or error handler. For any other status, it plays the failed-scan sound,
 * and four of those statuses also get a warning snackbar.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyBarcodeUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.createTaskStartWarnSnackbarState

internal fun SupplyTaskViewModel.onBarcodeReceived(barcode: String) = viewModelScope.launch {
    Log.dr(barcode)
    // The barcode is saved before the task check, so it is kept even when no task is loaded and
    // the scan is otherwise dropped.
    lastBarcodeScanned = barcode
    val supplyTask = supplyTask.value ?: return@launch
    when (supplyTask.supplyInfo.status) {
        SupplyTaskStatus.PROCESSING -> {
            progressVisibility.postValue(true)

            // The coroutine suspends here until the use case returns. It sends the task snapshot
            // read above, not a fresh read of supplyTask.
            val response = getSupplyBarcodeUseCase.get().execute(
                GetSupplyBarcodeUseCase.RequestValues(
                    supplyTask = supplyTask,
                    barcode = barcode
                )
            )
            when (response) {
                is Response.Success -> {
                    handleRecognizeBarcodeSuccess(response.data)
                }
                is Response.Error -> handleRecognizeBarcodeError(response.exception)
                else -> {}
            }
        }
        // These four statuses also get a snackbar built from the task's supply type. Any other
        // status only plays the failed-scan sound.
        SupplyTaskStatus.CREATED,
        SupplyTaskStatus.SUSPENDED,
        SupplyTaskStatus.PENDING_FOR_INVOICE,
        SupplyTaskStatus.READY_FOR_ACCEPTANCE -> {
            postScannerState(SoundManager.SoundType.FAILED_SCAN)
            postSnackbarState(createTaskStartWarnSnackbarState(supplyTask.supplyInfo.type))
        }
        else -> {
            postScannerState(SoundManager.SoundType.FAILED_SCAN)
        }
    }
}
