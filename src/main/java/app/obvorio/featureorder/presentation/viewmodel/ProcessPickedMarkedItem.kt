/*
 * Processes one queued marked-item pick for two view models, picking and unpacking, which follow
 * the same sequence. Each reads the task and order, logs analytics, shows progress, posts the pick
 * through the marked use case, then handles the response. Unlike the box, oversized and product
 * paths, the request carries no quantity increase. A failure plays the failed-scan sound and
 * passes the exception to the task-level error handler instead of one that takes the product name.
 * Both functions restart the picked queue job at the end, whatever happened inside the run block.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.ActionSoundManager
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.network.model.Response

internal suspend fun PickingTaskViewModel.processPickedMarkedItem(item: PickingProcessQueueItem) {
    Log.dr("process $item")
    run {
        // A missing task or order leaves the run block at once, so nothing is tracked or sent for
        // this item.
        val task = orderTask.value ?: return@run
        val order = currentOrder.value ?: return@run
        analytics.track(
            name = "hv_task_item_process",
            params = task.analyticParams + userShift.get().analyticParams + order.analyticParams + item.analyticParams
        )
        progressVisibility.postValue(true)
        // Only Product payloads are accepted here; any other subtype makes the cast throw before
        // the request is made.
        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.Product
        // Only ids are sent for a marked item; there is no increment field as on the other pick
        // kinds.
        val result = postItemPickedMarkedUseCaseProvider.get().execute(
            PostOrderMarkedPickedUseCase.RequestValues(
                type = task.type,
                taskId = task.taskId,
                orderId = order.orderId,
                productId = payload.itemId,
            )
        )
        when (result) {
            is Response.Success -> handleItemPickedSuccess(result.data)

            is Response.Error -> {
                // The failure sound is posted first, then the exception goes to the task-level
                // handler; the product name is not used on this path.
                postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
                handleOrderTaskError(result.exception)
            }
        }
    }
    // The queue job is restarted even when there is no task or order to process
    pickedQueueJob.cancel()
    startPickedQueueJob()
}

/**
 * Same flow as the picking variant, but for the unpack task view model; its request passes the ids
 * as orderTaskType, orderTaskId and itemIdentifier.
 */
suspend fun UnpackTaskViewModel.processPickedMarkedItem(item: PickingProcessQueueItem) {
    Log.dr("process $item")
    run {
        val task = orderTask.value ?: return@run
        val order = currentOrder.value ?: return@run

        analytics.track(
            "hv_task_item_process",
            task.analyticParams + userShift.get().analyticParams + order.analyticParams + item.analyticParams
        )

        progressVisibility.postValue(true)

        // The cast throws for a non-Product payload, which also skips the queue restart below.
        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.Product
        val result = postItemPickedMarkedUseCaseProvider.get().execute(
            PostOrderMarkedPickedUseCase.RequestValues(
                orderTaskType = task.type,
                orderTaskId = task.taskId,
                orderId = order.orderId,
                itemIdentifier = payload.itemId
            )
        )

        when (result) {
            is Response.Success -> {
                handleItemPickedSuccess(result.data)
            }

            is Response.Error -> {
                // As in the picking variant, a failure plays the failed-scan sound and then passes
                // the exception to the task-level handler.
                postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
                handleOrderTaskError(result.exception)
            }
        }
    }

    // The queue is restarted even when there is no task or order to process
    pickedQueueJob.cancel()
    startPickedQueueJob()
}
