/*
 * Posts one queued, non-marked product as picked with a quantity of one, after tracking an
 * analytics event. It then passes the result to the success or error handler and restarts the
 * picked queue job.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

internal suspend fun HubPickingViewModel.processPickedProductItem(item: PickingProcessQueueItem) {
    Log.dr("process picked product $item")
    val task = orderTask.value
    val orderDetails = currentOrder.value
    if (task != null && orderDetails != null) {
        analytics.track(
            name = "hv_task_item_process",
            params = (
                task.analyticParams +
                    userShift.get().analyticParams +
                    orderDetails.analyticParams +
                    item.analyticParams +
                    mapOf("user_sound_settings" to amMapper.volumeAnalytics)
                )
        )
        progressVisibility.postValue(true)
        // The cast throws unless the payload is a Product.
        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.Product
        // The skip reason is looked up in task state by the item id. ItemQuantityIncrease(1) makes
        // each queue item raise the count by one, so three scans send three separate requests.
        val requestValues = PostOrderItemPickedUseCase.RequestValues(
            taskType = task.type,
            taskId = task.taskId,
            orderId = orderDetails.orderId,
            itemId = payload.itemId,
            identificationIgnoreReason = taskState.getHubPickingItemSkipMarkReasonId(payload.itemId),
            params = ItemQuantityIncrease(1)
        )
        val response = postItemPickedUseCaseProvider.get().execute(requestValues)
        if (response is Response.Success) {
            handleItemPickedSuccess(response.data)
        } else if (response is Response.Error) {
            // The error handler also gets the payload name along with the exception.
            handleItemPickedError(response.exception, payload.payloadName)
        }
    }
    // Reached even when the task or order is missing, so the queue is restarted either way.
    pickedQueueJob.cancel()
    startPickedQueueJob()
}
