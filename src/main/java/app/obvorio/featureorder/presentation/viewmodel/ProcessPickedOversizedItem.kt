/*
 * Handles one queued oversized pick for the picking task. When a task and an order are present, it
 * tracks analytics, shows progress and posts a one-unit increase for the product through the
 * oversized use case. Success and error go to the shared picked handlers, and the picked queue job
 * is then restarted.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.task.ItemQuantityIncrease
import app.obvorio.featureorder.domain.usecase.picking.PostOrderOversizedPickedUseCase
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.network.model.Response

internal suspend fun PickingTaskViewModel.processPickedOversizedItem(item: PickingProcessQueueItem) {
    Log.dr("process $item")
    run {
        // Without a task or an order the run block returns early, so no request is made.
        val task = orderTask.value ?: return@run
        val order = currentOrder.value ?: return@run
        analytics.track(
            name = "hv_task_item_process",
            params = task.analyticParams + userShift.get().analyticParams + order.analyticParams + item.analyticParams
        )
        progressVisibility.postValue(true)
        // The cast requires a Product payload and throws otherwise.
        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.Product
        // The increment is fixed at one, so each queue item accounts for a single oversized unit.
        val result = postOversizesPickedUseCaseProvider.get().execute(
            PostOrderOversizedPickedUseCase.RequestValues(
                type = task.type,
                taskId = task.taskId,
                orderId = order.orderId,
                productId = payload.itemId,
                productIncrement = ItemQuantityIncrease(1),
            )
        )
        when (result) {
            is Response.Success -> handleItemPickedSuccess(result.data)

            is Response.Error -> handleItemPickedError(
                exception = result.exception,
                productName = payload.name,
            )
        }
    }
    // The queue job is restarted even when there is no task or order to process
    pickedQueueJob.cancel()
    // Cancelling before restarting means the next job starts only once this item's request has
    // finished.
    startPickedQueueJob()
}
