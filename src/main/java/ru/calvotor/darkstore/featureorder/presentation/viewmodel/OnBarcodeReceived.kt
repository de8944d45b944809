/*
 * Decides what a scanned barcode does from the task and order status. The barcode is resolved
 * against the order only while the task is RUNNING and the order IN_PROGRESS. A successful lookup
 * is posted as a picking barcode, and a failed one plays the failed-scan sound. A cancelled order
 * also plays the failed sound and opens the cancellation dialog. A PENDING task shows a snackbar
 * asking to start execution, and every other combination only plays the failed-scan sound.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase

internal suspend fun AcceptanceTaskViewModel.processBarcode(barcode: String) {
    Log.dr(barcode)

    // Without a loaded task or order the scan is dropped silently, with no sound or message.
    val task = orderTask.value ?: return
    val order = currentOrder.value ?: return

    when (task.status) {
        OrderTaskStatus.RUNNING -> {
            when (order.status) {
                OrderStatus.IN_PROGRESS -> {
                    when (val response = getOrderTaskBarcodeUseCaseProvider.get().execute(
                            GetOrderTaskBarcodeUseCase.RequestValues(
                                order,
                                barcode
                            )
                        )) {
                        is Response.Success -> {
                            postPickingTaskBarcode(response.data)
                        }
                        is Response.Error -> {
                            postScannerState(SoundManager.SoundType.FAILED_SCAN)
                        }
                        else -> {}
                    }
                }
                OrderStatus.CANCELLED -> {
                    postScannerState(SoundManager.SoundType.FAILED_SCAN)
                    showTaskCancelledDialog()
                }
                else -> postScannerState(SoundManager.SoundType.FAILED_SCAN)
            }
        }
        // A pending task gets a prompt instead of the failed-scan sound.
        OrderTaskStatus.PENDING ->
            errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
        else -> postScannerState(SoundManager.SoundType.FAILED_SCAN)
    }
}
