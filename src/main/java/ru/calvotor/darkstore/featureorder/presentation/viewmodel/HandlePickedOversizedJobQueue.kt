/*
 * Reports one picked oversized item for the loaded task and order. It logs the item, tracks a
 * processing event with task, shift, order and sound-setting parameters, shows progress and posts
 * the pick with a quantity increase of one. The result goes to the same success and error handlers
 * used for boxes. The picked-queue job is then cancelled and restarted whether or not a request
 * was made.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderOversizedPickedUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

internal suspend fun AcceptanceTaskViewModel.processPickedOversized(item: PickingProcessQueueItem) {
    Log.dr("process picked oversized $item")

    val task = orderTask.value
    val order = currentOrder.value

    if (task != null && order != null) {
        analytics.track(
            "hv_task_item_process",
            task.analyticParams +
                    userShift.get().analyticParams +
                    order.analyticParams +
                    mapOf("user_sound_settings" to amMapper.volumeAnalytics)
        )
        progressVisibility.postValue(true)

        // Oversized items arrive with a Product payload, and any other payload type makes this
        // cast throw ClassCastException.
        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.Product

        val response = postOversizesPickedUseCaseProvider.get().execute(
            PostOrderOversizedPickedUseCase.RequestValues(
                task.type,
                task.taskId,
                order.orderId,
                payload.itemId,
                ItemQuantityIncrease(1)
            )
        )
        // Only Success and Error are handled, and other Response variants leave the state as it
        // is.
        when (response) {
            is Response.Success -> handleItemPickedSuccess(response.data)
            is Response.Error -> handleItemPickedError(response.exception, payload.payloadName)
            else -> {}
        }
    }

    pickedQueueJob.cancel()
    startPickedQueueJob()
}
