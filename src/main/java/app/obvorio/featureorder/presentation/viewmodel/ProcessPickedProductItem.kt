/*
 * Processes one queued product pick for two view models, picking and unpacking. Each reads the
 * task and order, tracks analytics with their combined parameters, shows progress and posts a
 * one-unit increase through the item-picked use case. On failure, both pass the exception together
 * with the product name, so the error handler can refer to the product. Both restart the picked
 * queue job whether or not a request was sent.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.task.ItemQuantityIncrease
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.network.model.Response

internal suspend fun PickingTaskViewModel.processPickedProductItem(item: PickingProcessQueueItem) {
    Log.dr("process $item")
    run {
        // A null task or order ends the run block here, skipping analytics, the progress flag and
        // the request.
        val task = orderTask.value ?: return@run
        val order = currentOrder.value ?: return@run
        analytics.track(
            action = "hv_task_item_process",
            params = task.analyticParams + userShift.get().analyticParams + order.analyticParams + item.analyticParams
        )
        progressVisibility.postValue(true)
        // Only Product payloads are valid; any other subtype makes the cast throw and the function
        // exit before the restart.
        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.Product
        // The increment is always one, so a product scanned three times is reported through three
        // separate calls.
        val result = postItemPickedUseCaseProvider.get().execute(
            PostOrderItemPickedUseCase.RequestValues(
                taskType = task.type,
                taskId = task.taskId,
                orderId = order.orderId,
                itemId = payload.itemId,
                params = ItemQuantityIncrease(1),
            )
        )
        when (result) {
            is Response.Success -> handleItemPickedSuccess(result.data)

            is Response.Error -> handleItemPickedError(
                e = result.exception,
                name = payload.name,
            )
        }
    }
    // The queue job is restarted even when there is no task or order to process
    pickedQueueJob.cancel()
    startPickedQueueJob()
}

/**
 * Mirrors the picking variant for the unpack task view model, with the same request fields and the
 * same one-unit increment.
 */
suspend fun UnpackTaskViewModel.processPickedProductItem(item: PickingProcessQueueItem) {
    Log.dr("process $item")
    run {
        val task = orderTask.value ?: return@run
        val order = currentOrder.value ?: return@run

        analytics.track(
            "hv_task_item_process",
            task.analyticParams + userShift.get().analyticParams + order.analyticParams + item.analyticParams
        )


        progressVisibility.postValue(true)

        // The cast throws for a non-Product payload, and the queue restart below is then never
        // reached.
        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.Product
        // The same use case provider as the picking variant posts one unit for the scanned item.
        val result = postItemPickedUseCaseProvider.get().execute(
            PostOrderItemPickedUseCase.RequestValues(
                taskType = task.type,
                taskId = task.taskId,
                orderId = order.orderId,
                itemId = payload.itemId,
                params = ItemQuantityIncrease(increment = 1)
            )
        )

        when (result) {
            is Response.Success -> {
                handleItemPickedSuccess(result.data)
            }

            is Response.Error -> {
                // The exception and the product name are passed by position here.
                handleItemPickedError(result.exception, payload.name)
            }
        }
    }

    // The queue is restarted even when there is no task or order to process
    pickedQueueJob.cancel()
    // The new job starts only after the old one has been cancelled and this item's request has
    // returned.
    startPickedQueueJob()
}
