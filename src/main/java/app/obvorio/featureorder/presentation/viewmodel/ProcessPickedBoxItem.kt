/*
 * Handles one queued box pick for the picking task. When a task and an order are both loaded, it
 * logs analytics, shows progress and posts a one-unit increase for the product through the box use
 * case. It then sends the response to the success or error handler, and in every case restarts the
 * picked queue job.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.task.ItemQuantityIncrease
import app.obvorio.featureorder.domain.usecase.picking.PostOrderBoxPickedUseCase
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.network.model.Response

internal suspend fun PickingTaskViewModel.processPickedBoxItem(item: PickingProcessQueueItem) {
    Log.dr("process $item")
    run {
        // If either value is null, the run block ends early, which skips the analytics and the
        // request but not the queue restart below.
        val task = orderTask.value ?: return@run
        val order = currentOrder.value ?: return@run
        analytics.track(
            name = "hv_task_item_process",
            params = task.analyticParams + userShift.get().analyticParams + order.analyticParams + item.analyticParams
        )
        progressVisibility.postValue(true)
        // The payload must be a Product; for any other subtype the cast throws, and the function
        // exits before the queue restart.
        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.Product
        // Each queue item reports exactly one unit, so three units of the same product take three
        // calls of this function.
        val result = postBoxPickedUseCaseProvider.get().execute(
            PostOrderBoxPickedUseCase.RequestValues(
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
    // The old job is cancelled first, so the new job only starts after this item's request has
    // returned.
    startPickedQueueJob()
}
