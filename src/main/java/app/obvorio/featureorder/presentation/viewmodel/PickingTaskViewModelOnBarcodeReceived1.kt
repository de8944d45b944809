/*
 * Decides what a scanned barcode means from the current task status and order status. Only a
 * RUNNING task whose order is IN_PROGRESS leads to a barcode lookup, and a found result is posted
 * to the view model. Every other combination ends in a failed-scan sound, a prompt to start the
 * task, or a cancelled-order dialog. If there is no current task or order, the method returns
 * before analytics is tracked and gives no feedback at all.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.ActionSoundManager
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase
import app.obvorio.network.model.Response

private class PickingTaskViewModelOnBarcodeReceived1(
    private val barcode: String,
    private val viewModel: PickingTaskViewModel,
) {
    suspend operator fun invoke() {
        Log.dr(barcode)
        (viewModel.orderTask.value
            ?: return).let { orderTask ->
            val barcodeString = barcode
            (viewModel.currentOrder.value
                ?: return).let {
                    // Tracked for every scan that gets past the null checks, including scans that
                    // are rejected below.
                    viewModel.analytics.track(
                        "hv_picking_barcode_received",
                        orderTask.analyticParams + it.analyticParams + ("barcode" to barcodeString)
                    )
                    when (orderTask.status) {
                        OrderTaskStatus.RUNNING -> {
                            when (it.status) {
                                OrderStatus.IN_PROGRESS -> {
                                    val getOrderTaskBarcodeUseCase = viewModel.getOrderTaskBarcodeUseCaseProvider.get()
                                    val requestValue = GetOrderTaskBarcodeUseCase.RequestValues(
                                        order = it,
                                        barcodeString = barcodeString,
                                    )
                                    // The lookup gets the whole order object along with the raw
                                    // barcode text.
                                    when (val r = getOrderTaskBarcodeUseCase.execute(requestValue)) {
                                        is Response.Success -> {
                                            viewModel.postPickingTaskBarcode(r.data)
                                        }

                                        is Response.Error -> {
                                            // A failed lookup only plays the failed-scan sound; no
                                            // error message is shown.
                                            viewModel.postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
                                        }
                                    }
                                }

                                // For example, a RUNNING task whose order is CANCELLED plays the
                                // failed sound and also opens the cancelled dialog.
                                OrderStatus.CANCELLED -> {
                                    viewModel.postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
                                    viewModel.showPickingTaskCancelledDialog()
                                }

                                else -> {
                                    viewModel.postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
                                }
                            }
                        }

                        // A PENDING task plays no failed sound here; it only raises the snackbar
                        // event asking the user to start the task.
                        OrderTaskStatus.PENDING -> {
                            viewModel.errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
                        }

                        else -> {
                            // Any other task status rejects the scan no matter what the order
                            // status is.
                            viewModel.postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
                        }
                    }
                }
        }
    }
}
