/*
 * Sends one queued product pick for the current task and order as a single-unit quantity increase,
 * then restarts the picked-item queue consumer. Success goes to handleItemPickedSuccess. An error
 * goes to handleItemPickedError together with the product name taken from the payload.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.task.ItemQuantityIncrease
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.network.model.Response

internal suspend fun HubPickingViewModel.handlePickedProductJobItem(item: PickingProcessQueueItem) {
    Log.dr("process $item")
    val currentTask = orderTask.value
    // The order is read only when a task exists. A missing task or order skips the request
    // entirely.
    val currentOrder = currentTask?.let { currentOrder.value }
    if (currentTask != null && currentOrder != null) {
        analytics.track(
            "hv_task_item_process",
            currentTask.analyticParams + userShift.get().analyticParams + currentOrder.analyticParams + item.analyticParams
        )
        progressVisibility.postValue(true)
        // The payload must be the Product subtype, or this cast throws ClassCastException before
        // any request is sent.
        val itemPayload = item.payload as PickingProcessQueueItem.PickingTypePayload.Product
        // Each processed queue item adds exactly one unit, so three such items mean three separate
        // requests of 1 each.
        when (val result = postItemPickedUseCaseProvider.get().execute(
            PostOrderItemPickedUseCase.RequestValues(
                taskType = currentTask.type,
                taskId = currentTask.taskId,
                orderId = currentOrder.orderId,
                itemId = itemPayload.itemId,
                params = ItemQuantityIncrease(1)
            )
        )) {
            is Response.Success -> {
                handleItemPickedSuccess(result.data)
            }

            is Response.Error -> {
                handleItemPickedError(result.exception, itemPayload.name)
            }
        }
    }
    // Runs after success, error or a skipped item, so the consumer is restarted in every one of
    // those cases.
    pickedQueueJob.cancel()
    startPickedQueueJob()
}
