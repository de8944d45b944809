/*
 * Runs one unpick step for an order item when no barcode was scanned. It builds a queue item
 * describing the step and logs it. It then tracks an analytics event that merges the task, shift,
 * order and item parameters with the sound settings. Finally it posts a picked-item request and
 * passes the response to the success or error handler. If either orderTask or currentOrder is
 * empty, it stops after logging and sends nothing.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem
import ru.calvotor.darkstore.common.interfaces.account.IUserShift

@Suppress("CyclomaticComplexMethod")
internal suspend fun UnpackTaskViewModel.unpackItemPickedNoBarcode(productItem: OrderProductItem) {
    // Marked products get the PRODUCT_MARKED type. The source is MANUAL for products with barcodes
    // and DIALOG for those without, and the name is always UNPICKING.
    val processItem = PickingProcessQueueItem(
        PickingProcessQueueItem.PickingTypePayload.Product(
            productItem.itemId,
            productItem.product.name,
        ),
        if (productItem.product.isMarked)
            PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_MARKED
        else
            PickingProcessQueueItem.PickingQueueProcessType.PRODUCT,
        if (productItem.product.hasBarcodes())
            PickingProcessQueueItem.PickingQueueProcessSource.MANUAL
        else
            PickingProcessQueueItem.PickingQueueProcessSource.DIALOG,
        PickingProcessQueueItem.PickingQueueProcessName.UNPICKING,
    )
    Log.dr("process $processItem")

    // Returning here skips analytics, the progress indicator and the request.
    val currentTask = orderTask.value ?: return
    val order = currentOrder.value ?: return
    analytics.track(
        "hv_task_item_process",
        currentTask.analyticParams
            .plus((userShift.get() as IUserShift).analyticParams)
            .plus(order.analyticParams)
            .plus(processItem.analyticParams)
            .plus(mapOf("user_sound_settings" to amMapper.volumeAnalytics))
    )
    progressVisibility.postValue(true)
    // Items without barcodes are unpicked in full, otherwise one at a time
    val itemQuantityIncrease = ItemQuantityIncrease(
        if (productItem.product.hasBarcodes())
            1
        else
            productItem.quantityExpected - productItem.quantityActual
    )
    // For an item without barcodes, with 5 expected and 2 actual, the increase sent is 3.
    val requestValue = PostOrderItemPickedUseCase.RequestValues(
        currentTask.type,
        currentTask.taskId,
        order.orderId,
        productItem.itemId,
        null,
        itemQuantityIncrease,
    )
    val response = (postItemPickedUseCaseProvider.get() as PostOrderItemPickedUseCase).execute(requestValue)
    // A response that is neither Success nor Error reaches no handler.
    if (response is Response.Success)
        handleItemPickedSuccess(response.data)
    else
        if (response is Response.Error)
            handleItemPickedError(response.exception, productItem.product.name)
}
