/*
 * Handles a scanned barcode for the current supply task. The scan is recorded and tracked first.
 * Only a task in PROCESSING status sends the barcode to the lookup, while other statuses reject it
 * with a failed-scan sound.
 */
package app.obvorio.featuresupply.presentation.viewmodel

import app.obvorio.common.utils.ActionSoundManager
import app.obvorio.common.utils.Log
import app.obvorio.featuresupply.domain.model.SupplyTaskStatus
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase
import app.obvorio.featuresupply.presentation.model.SnackbarState
import app.obvorio.network.model.Response

internal suspend fun SupplyTaskViewModel.handleBarcodeReceived(barcode: String) {
    Log.dr(barcode)
    setLastBarcodeScanned(barcode)
    // The barcode is already stored above, so it stays recorded even when no task is loaded and
    // nothing else happens.
    val currentTask = supplyTask.value ?: return

    analytics.track(
        "hv_supply_barcode_received",
        currentTask.analyticParams + ("barcode" to barcode)
    )

    when(currentTask.supplyInfo.status) {
        SupplyTaskStatus.PROCESSING -> {
            progressVisibility.postValue(true)
            val response = getSupplyBarcodeUseCase.get().execute(GetSupplyBarcodeUseCase.RequestValues(currentTask, barcode))
            if (response is Response.Success) {
                handleRecognizeBarcodeSuccess(response.data)
            } else if (response is Response.Error) {
                handleRecognizeBarcodeError(response.exception)
            }
        }

        // Tasks not yet in processing also get a snackbar prompting the user to start the task;
        // the remaining statuses get only the sound.
        SupplyTaskStatus.CREATED,
        SupplyTaskStatus.SUSPENDED,
        SupplyTaskStatus.PENDING_FOR_INVOICE,
        SupplyTaskStatus.READY_FOR_ACCEPTANCE -> {
            postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
            postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.NEED_START_SUPPLY_TASK))
        }

        else -> postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
    }
}
