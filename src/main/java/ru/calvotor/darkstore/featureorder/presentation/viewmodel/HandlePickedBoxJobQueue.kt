/*
 * Reports one picked box for the loaded task and order. It logs the item, tracks a processing
 * analytics event, shows progress and posts the box pick with a quantity increase of one. The
 * result goes to the shared success or error handler. Afterwards the picked-queue job is cancelled
 * and started again, even when no task or order was loaded and nothing was sent.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderBoxPickedUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

internal suspend fun AcceptanceTaskViewModel.processPickedBox(item: PickingProcessQueueItem) {
    Log.dr("process $item")

    val task = orderTask.value
    val order = currentOrder.value

    if (task != null && order != null) {
        analytics.track(
            "hv_task_item_process",
            task.analyticParams +
                    userShift.get().analyticParams +
                    order.analyticParams +
                    item.analyticParams +
                    mapOf("user_sound_settings" to amMapper.volumeAnalytics)
        )
        progressVisibility.postValue(true)

        // The cast throws ClassCastException unless the queued item carries a Box payload, so only
        // box items may be routed here.
        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.Box

        val response = postBoxPickedUseCaseProvider.get().execute(
            PostOrderBoxPickedUseCase.RequestValues(
                task.type,
                task.taskId,
                order.orderId,
                payload.itemId,
                ItemQuantityIncrease(1)
            )
        )
        // Response variants other than Success and Error are ignored, and the progress indicator
        // is not reset here.
        when (response) {
            is Response.Success -> handleItemPickedSuccess(response.data)
            is Response.Error -> handleItemPickedError(response.exception, payload.payloadName)
            else -> {}
        }
    }

    pickedQueueJob.cancel()
    startPickedQueueJob()
}
