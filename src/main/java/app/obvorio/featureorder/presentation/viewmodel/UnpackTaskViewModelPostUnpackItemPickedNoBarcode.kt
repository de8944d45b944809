/*
 * Sends one unpick step for an order item from the unpack task screen. It builds a queue item
 * describing the step, logs it and sends analytics. It then shows progress and posts a quantity
 * delta through the picking use case. The Response goes to the view model's success or error
 * handler. If the task or order in view-model state is unset, the call ends silently.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.task.ItemQuantityIncrease
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.network.model.Response

internal suspend fun UnpackTaskViewModel.postUnpackItemPickedNoBarcode(productItem: OrderProductItem) {

    // The queue item is built and logged before the task and order checks below, so it is logged
    // even when the call returns early; source is MANUAL when the product has barcodes and DIALOG
    // otherwise.
    val item = PickingProcessQueueItem(
        payload = PickingProcessQueueItem.PickingTypePayload.Product(
            itemId = productItem.itemId,
            name = productItem.product.name
        ),
        type = if (productItem.product.isMarked) PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_MARKED else PickingProcessQueueItem.PickingQueueProcessType.PRODUCT,
        source = if (productItem.product.hasBarcodes()) PickingProcessQueueItem.PickingQueueProcessSource.MANUAL else PickingProcessQueueItem.PickingQueueProcessSource.DIALOG,
        processName = PickingProcessQueueItem.PickingQueueProcessName.UNPICKING
    )

    Log.dr("process $item")

    val task = orderTask.value ?: return
    val order = currentOrder.value ?: return

    analytics.track(
        "hv_task_item_process",
        task.analyticParams + userShift.get().analyticParams + order.analyticParams + item.analyticParams
    )

    // Progress is turned on here but never turned off in this function; that is left to whatever
    // runs after the use case returns.
    progressVisibility.postValue(true)

    // Items without barcodes are unpicked in full, the rest one at a time
    val onlyOneDelta = ItemQuantityIncrease(
        increment = if (productItem.product.hasBarcodes()) 1 else (productItem.quantityExpected - productItem.quantityActual)
    )
    val request =
        PostOrderItemPickedUseCase.RequestValues(
            taskType = task.type,
            taskId = task.taskId,
            orderId = order.orderId,
            itemId = productItem.itemId,
            params = onlyOneDelta
        )

    when (val result = postItemPickedUseCaseProvider.get().execute(request)) {

        is Response.Success -> handleItemPickedSuccess(result.data)

        is Response.Error -> handleItemPickedError(result.exception, productItem.product.name)

    }

}
