/*
 * Reports one queued package as picked by reusing the box use case: the package's itemId is sent
 * as the box item id with a quantity increase of 1. Results go to the same success and error
 * handlers as boxes. If there is no current task or order, nothing is sent.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderBoxPickedUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

suspend fun PickingTaskViewModel.processPickedPackage(item: PickingProcessQueueItem) {
    Log.dr("process package $item")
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

        // This cast must match a Package payload. A Box payload routed here would throw, even
        // though the request built below is the same.
        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.Package

        val response = postBoxPickedUseCaseProvider.get().execute(
            PostOrderBoxPickedUseCase.RequestValues(
                taskType = task.type,
                taskId = task.taskId,
                orderId = order.orderId,
                boxItemId = payload.itemId,
                params = ItemQuantityIncrease(1)
            )
        )


        // Any Response variant besides Success and Error falls to the empty else branch, and this
        // call changes no state for it.
        when (response) {
            is Response.Success -> {
                handleItemPickedSuccess(response.data)
            }
            is Response.Error -> {
                handleItemPickedError(response.exception, payload.payloadName)
            }

            else -> {}
        }


    }
    // The picked queue job is restarted on both paths, including when the null check skipped the
    // request.
    pickedQueueJob.cancel()
    startPickedQueueJob()
}
