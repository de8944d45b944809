/*
 * Sends one marked item from the picking queue to the server as picked. It tracks an analytics
 * event first, then routes the response to the success or error handlers. It reads the current
 * task and order from the view model and restarts the picked queue job when done.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

internal suspend fun HubPickingViewModel.processPickedMarkedItem(item: PickingProcessQueueItem) {
    Log.dr("process picked marked $item")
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
        // The cast throws unless the queued payload is a Product; its itemId is sent as the
        // identification mark.
        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.Product
        val requestValues = PostOrderMarkedPickedUseCase.RequestValues(
            taskType = task.type,
            taskId = task.taskId,
            orderId = orderDetails.orderId,
            identificationMark = payload.itemId
        )
        val response = postItemPickedMarkedUseCaseProvider.get().execute(requestValues)
        // A response that is neither Success nor Error runs no handler; an error also plays the
        // failed-scan sound.
        if (response is Response.Success) {
            handleItemPickedSuccess(response.data)
        } else if (response is Response.Error) {
            postScannerState(SoundManager.SoundType.FAILED_SCAN)
            handleOrderTaskError(response.exception)
        }
    }
    // Runs even when the task or order is null, so the queue restarts although the item was never
    // sent.
    pickedQueueJob.cancel()
    startPickedQueueJob()
}
