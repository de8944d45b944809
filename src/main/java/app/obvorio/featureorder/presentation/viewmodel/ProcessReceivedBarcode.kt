/*
 * Routes a scanned barcode according to the current task and order statuses. Only a running task
 * with an in-progress order triggers a lookup through GetOrderTaskBarcodeUseCase, whose result is
 * posted as the picking barcode. Every other combination gives feedback instead: the failed-scan
 * sound, a cancelled-order dialog, or a prompt to start the task first.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.ActionSoundManager
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase
import app.obvorio.network.model.Response

internal suspend fun HubPickingViewModel.processReceivedBarcode(barcode: String) {
    Log.dr(barcode)

    // Without a task or order the scan is ignored completely, with no analytics, sound or message.
    val task = orderTask.value ?: return
    val order = currentOrder.value ?: return

    analytics.track(
        "hv_hub_picking_barcode_received",
        task.analyticParams + order.analyticParams + ("barcode" to barcode)
    )

    when (task.status) {
        OrderTaskStatus.RUNNING -> {
            when (order.status) {
                OrderStatus.IN_PROGRESS -> {
                    // A failed lookup only plays the failed-scan sound; the exception itself is
                    // not passed on.
                    when (val result = getOrderTaskBarcodeUseCaseProvider.get().execute(
                        GetOrderTaskBarcodeUseCase.RequestValues(order, barcode)
                    )) {
                        is Response.Success -> postPickingTaskBarcode(result.data)
                        is Response.Error -> postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
                    }
                }

                // For example, task RUNNING and order CANCELLED plays the failed-scan sound and
                // then opens the cancelled dialog.
                OrderStatus.CANCELLED -> {
                    postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
                    showPickingTaskCancelledDialog()
                }

                else -> {
                    postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
                }
            }
        }

        // A pending task gets the start-task snackbar event rather than the failed-scan sound
        // posted here.
        OrderTaskStatus.PENDING -> {
            errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
        }

        else -> {
            // Any other task status rejects the scan with only the failed-scan sound.
            postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
        }
    }
}
