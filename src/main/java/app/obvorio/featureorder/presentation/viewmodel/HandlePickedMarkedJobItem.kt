/*
 * Sends one queued marked-product pick to the server for the current task and order, then restarts
 * the picked-item queue consumer. It reads the shared orderTask and currentOrder state, tracks an
 * analytics event and shows progress. A success result goes to handleItemPickedSuccess, while a
 * failure plays the failed-scan sound and is passed to handleOrderTaskError.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.ActionSoundManager
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.network.model.Response

internal suspend fun HubPickingViewModel.handlePickedMarkedJobItem(item: PickingProcessQueueItem) {
    Log.dr("process $item")
    val currentTask = orderTask.value
    // The order is read only when a task exists. If either is null, the item is dropped without a
    // request or any feedback.
    val currentOrder = currentTask?.let { currentOrder.value }
    if (currentTask != null && currentOrder != null) {
        analytics.track(
            "hv_task_item_process",
            currentTask.analyticParams + userShift.get().analyticParams + currentOrder.analyticParams + item.analyticParams
        )
        progressVisibility.postValue(true)
        // The payload must be the Product subtype. Any other subtype makes this cast throw
        // ClassCastException before the request is built.
        val itemPayload = item.payload as PickingProcessQueueItem.PickingTypePayload.Product
        when (val result = postItemPickedMarkedUseCaseProvider.get().execute(
            PostOrderMarkedPickedUseCase.RequestValues(
                orderTaskType = currentTask.type,
                orderTaskId = currentTask.taskId,
                orderId = currentOrder.orderId,
                productId = itemPayload.itemId
            )
        )) {
            is Response.Success -> {
                handleItemPickedSuccess(result.data)
            }

            is Response.Error -> {
                postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
                handleOrderTaskError(result.exception)
            }
        }
    }
    // Reached after both outcomes and when the item was dropped, so the queue consumer is
    // restarted in each of those cases.
    pickedQueueJob.cancel()
    startPickedQueueJob()
}
