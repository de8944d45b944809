/*
 * Sends one queued marked product to the server by its identification mark, with no quantity. The
 * outcome goes to the view model's handlers. The current task and order must both be set;
 * otherwise only the queue job restart at the end takes place.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

suspend fun PickingTaskViewModel.processPickedMarked(item: PickingProcessQueueItem) {
    Log.dr("process marked $item")
    val task = orderTask.value
    val order = currentOrder.value
    if (task != null && order != null) {

        analytics.track("hv_task_item_process",
            task.analyticParams +
                    userShift.get().analyticParams +
                    order.analyticParams +
                    item.analyticParams +
                    mapOf("user_sound_settings" to amMapper.volumeAnalytics)
        )

        progressVisibility.postValue(true)

        // The product's itemId is sent as the identification mark, and a payload that is not a
        // Product makes this cast throw.
        val product = item.payload as PickingProcessQueueItem.PickingTypePayload.Product

        val response = postItemPickedMarkedUseCaseProvider.get().execute(
            PostOrderMarkedPickedUseCase.RequestValues(
                taskType = task.type,
                taskId = task.taskId,
                orderId = order.orderId,
                identificationMark = product.itemId
            )
        )

        // Response variants other than Success and Error fall to the empty else branch and are
        // ignored.
        when (response) {
            is Response.Success -> {
                handleItemPickedSuccess(response.data)
            }
            is Response.Error -> {
                // Unlike the other picked types, a failure first posts the failed-scan state. It
                // then goes to the general order-task error handler rather than the item-picked
                // one.
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                handleOrderTaskError(response.exception)
            }

            else -> {}
        }

    }
    // This is reached whether or not a request was sent.
    pickedQueueJob.cancel()
    startPickedQueueJob()
}
