/*
 * Handles a scanned barcode during an unpack task. After logging and tracking the scan, only a
 * running task that is not on the boxing screen looks the barcode up in the current order. A match
 * goes to postUnpackTaskBarcode; a failed lookup plays the failed-scan sound. Other task states
 * raise a snackbar event or play the failed-scan sound instead.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.ActionSoundManager
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.model.unpack.UnpackFragmentState
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase
import app.obvorio.network.model.Response

suspend fun UnpackTaskViewModel.processBarcodeReceived(barcode: String) {
    Log.dr(barcode)

    // With no task or no order, the scan is dropped before analytics, so it is not tracked.
    val task = orderTask.value ?: return
    val order = currentOrder.value ?: return
    analytics.track("hv_unpack_barcode_received", task.analyticParams + order.analyticParams + ("barcode" to barcode))

    // PENDING asks the user to start the task. Any status other than PENDING or RUNNING only plays
    // the failed-scan sound.
    when (task.status) {
        OrderTaskStatus.PENDING -> errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
        OrderTaskStatus.RUNNING -> {
            // Scans are refused while the boxing fragment is shown, and the order lookup is
            // skipped.
            if (fragmentState.value?.fragment == UnpackFragmentState.FragmentName.UNPACK_BOXING) {
                errorScanEvent(SnackbarState.SnackbarEvent.NEED_UNPACK_BOXING)
                return
            }
            // The use case is taken from its provider at each scan.
            val result = getOrderTaskBarcodeUseCaseProvider.get().execute(
                GetOrderTaskBarcodeUseCase.RequestValues(
                    order = order,
                    barcode = barcode
                )
            )

            // A lookup error only plays the failed-scan sound and shows no snackbar event.
            when (result) {
                is Response.Success -> postUnpackTaskBarcode(result.data)
                is Response.Error -> postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
            }
        }

        else -> postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
    }
}
