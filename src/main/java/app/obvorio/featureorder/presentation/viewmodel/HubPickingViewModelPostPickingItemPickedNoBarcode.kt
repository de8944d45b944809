/*
 * Records a product as picked without a barcode scan for the current hub picking task. It builds a
 * queue-item description for logging and analytics, sends the quantity change through the
 * no-barcode use case, and passes the response to the shared item-picked handlers. Task, order and
 * user shift come from the view model's state.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.task.ItemQuantityModify
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.network.model.Response

@Suppress("FunctionName")
internal suspend fun HubPickingViewModel.`postPickingItemPickedNoBarcode$feature-order_release`(
    productItem: OrderProductItem,
    modify: ItemQuantityModify,
) {
    // This describes a product picked from a dialog during hub picking, and here it only feeds the
    // log line and analytics.
    val processItem = PickingProcessQueueItem(
        PickingProcessQueueItem.PickingTypePayload.Product(
            productItem.itemId,
            productItem.product.name
        ),
        PickingProcessQueueItem.PickingQueueProcessType.PRODUCT,
        PickingProcessQueueItem.PickingQueueProcessSource.DIALOG,
        PickingProcessQueueItem.PickingQueueProcessName.HUB_PICKING
    )
    Log.dr("process $processItem")

    // If the task or the order is missing, the function returns before analytics, progress and the
    // request.
    val task = orderTask.value ?: return
    val item = productItem
    val order = currentOrder.value ?: return
    val shift: IUserShift = userShift.get()
    analytics.track(
        "hv_task_item_process",
        task.analyticParams + shift.analyticParams + order.analyticParams + processItem.analyticParams
    )

    // Progress is shown before the suspending request, and nothing in this function hides it
    // again.
    progressVisibility.postValue(true)

    when (val result = postItemPickedNoBarcodeUseCaseProvider.get().execute(
        PostOrderItemPickedNoBarcodeUseCase.RequestValues(
            taskType = task.type,
            taskId = task.taskId,
            orderId = order.orderId,
            productItem = item,
            modify = modify
        )
    )) {
        is Response.Success -> {
            handleItemPickedSuccess(result.data)
        }

        is Response.Error -> {
            // The product name goes with the exception to the error handler.
            handleItemPickedError(result.exception, productItem.product.name)
        }
    }
}
