/*
 * Sends a product pick that was confirmed in a dialog without a barcode scan to the server. It
 * describes the pick as a queue item for logging and analytics, shows progress, then runs the use
 * case with the task, order, skip-mark reason and quantity change. The result goes to the view
 * model's shared success or error handler.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

internal suspend fun PickingTaskViewModel.postPickingItemPickedNoBarcode(
    productItem: OrderProductItem,
    modify: ItemQuantityModify
) {
    // This queue item only describes the pick for the log and the analytics event; it is never put
    // on the picked queue.
    val item = PickingProcessQueueItem(
        PickingProcessQueueItem.PickingTypePayload.Product(
            productItem.itemId,
            productItem.product.name
        ),
        PickingProcessQueueItem.PickingQueueProcessType.PRODUCT,
        PickingProcessQueueItem.PickingQueueProcessSource.DIALOG,
        PickingProcessQueueItem.PickingQueueProcessName.PICKING
    )

    Log.dr("process no barcode $item")

    // A missing task or order ends the call here, before progress is shown, and no queue restart
    // follows.
    val orderTask = orderTask.value ?: return
    val order = currentOrder.value ?: return

    analytics.track(
        "hv_task_item_process",
        orderTask.analyticParams +
                userShift.get().analyticParams +
                order.analyticParams +
                item.analyticParams +
                mapOf("user_sound_settings" to amMapper.volumeAnalytics)
    )

    // Включаем прогресс
    progressVisibility.postValue(true)


    val useCase = postItemPickedNoBarcodeUseCaseProvider.get()

    val requestValues = PostOrderItemPickedNoBarcodeUseCase.RequestValues(
        orderTask.type,
        orderTask.taskId,
        order.orderId,
        productItem,
        taskState.getPickingItemSkipMarkReasonId(productItem.itemId),
        modify
    )

    // Results that are neither success nor error are not handled.
    when (val response = useCase.execute(requestValues)) {
        is Response.Success -> handleItemPickedSuccess(response.data)
        is Response.Error -> handleItemPickedError(response.exception, productItem.product.name)
        else -> {}
    }
}
