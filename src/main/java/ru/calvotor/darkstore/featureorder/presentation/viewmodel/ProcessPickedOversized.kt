/*
 * Reports one queued oversized product as picked, adding a quantity of 1 through the oversized use
 * case. The result is forwarded to the shared success or error handler. The current task and order
 * are read from the view model and must both be non-null for anything to be tracked or sent.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderOversizedPickedUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

suspend fun PickingTaskViewModel.processPickedOversized(item: PickingProcessQueueItem) {
    Log.dr("process oversized $item")
    val task = orderTask.value
    val order = currentOrder.value


    if (task != null && order != null) {

        // The event name matches the box, package and marked paths, so only the merged parameters
        // tell these calls apart.
        analytics.track("hv_task_item_process",
            task.analyticParams +
                    userShift.get().analyticParams +
                    order.analyticParams +
                    item.analyticParams +
                    mapOf("user_sound_settings" to amMapper.volumeAnalytics)
        )

        // postValue lets this suspend function set the value from a background thread. Nothing in
        // this function hides the progress again.
        progressVisibility.postValue(true)

        // Only a Product payload passes this cast; any other payload type throws.
        val product = item.payload as PickingProcessQueueItem.PickingTypePayload.Product

        val response = postOversizesPickedUseCaseProvider.get().execute(
            PostOrderOversizedPickedUseCase.RequestValues(
                taskType = task.type,
                taskId = task.taskId,
                orderId = order.orderId,
                productId = product.itemId,
                params = ItemQuantityIncrease(1)
            )
        )

        when (response) {
            is Response.Success -> {
                handleItemPickedSuccess(response.data)
            }
            is Response.Error -> {
                // The product's payloadName is passed to the error handler along with the
                // exception.
                handleItemPickedError(response.exception, product.payloadName)
            }

            else -> {}
        }

    }
    pickedQueueJob.cancel()
    startPickedQueueJob()
}
