/*
 * Reports a hub picking item as picked without a barcode scan. It logs a queue item describing the
 * dialog-sourced product action and tracks an analytics event. It then sends the task, order,
 * item, recorded skip-mark reason and quantity change to the use case. The result goes to the view
 * model's item-picked handlers.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

internal suspend fun HubPickingViewModel.postPickingItemPickedNoBarcode(
    orderProductItem: OrderProductItem,
    quantityModify: ItemQuantityModify
) {

    // The queue item is built and logged before the task and order checks. It therefore appears in
    // the log even when the call exits early.
    val queueItem = PickingProcessQueueItem(
        PickingProcessQueueItem.PickingTypePayload.Product(
            orderProductItem.itemId,
            orderProductItem.product.name
        ),
        PickingProcessQueueItem.PickingQueueProcessType.PRODUCT,
        PickingProcessQueueItem.PickingQueueProcessSource.DIALOG,
        PickingProcessQueueItem.PickingQueueProcessName.HUB_PICKING
    )
    Log.dr("process $queueItem")


    // If the task or the current order is null, the function returns before analytics, progress or
    // the request, so nothing is sent.
    val task = orderTask.value ?: return
    val currentOrder = currentOrder.value ?: return

    analytics.track(
        "hv_task_item_process",
        task.analyticParams + userShift.get().analyticParams + currentOrder.analyticParams + queueItem.analyticParams +
                mapOf("user_sound_settings" to amMapper.volumeAnalytics)
    )

    progressVisibility.postValue(true)
    // The skip-mark reason is looked up in task state by this item's id, so a reason chosen
    // earlier for the item travels with the request.
    val response = postItemPickedNoBarcodeUseCaseProvider.get()
        .execute(
            PostOrderItemPickedNoBarcodeUseCase.RequestValues(
                task.type,
                task.taskId,
                currentOrder.orderId,
                orderProductItem,
                taskState.getHubPickingItemSkipMarkReasonId(orderProductItem.itemId),
                quantityModify
            )
        )

    // Only success and error lead anywhere. For any other response this function does not reset
    // the progress flag it posted.
    when (response) {
        is Response.Success ->
            handleItemPickedSuccess(response.data)
        is Response.Error -> handleItemPickedError(response.exception, orderProductItem.product.name)
        else -> {}
    }
}
