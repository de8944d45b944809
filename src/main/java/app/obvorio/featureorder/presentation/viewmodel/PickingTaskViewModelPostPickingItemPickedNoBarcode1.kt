/*
 * Marks a product as picked without a barcode, applying the quantity change given in `modify`. A
 * queue item is built that describes a manual pick from a dialog. Here it is used only for the log
 * line and its analytics parameters; it is never queued. The request needs the current task and
 * order, and the outcome goes to the view model's shared item-picked success or error handlers.
 * Unlike the weighed-product queue handler, this path does not restart the picked queue job
 * afterwards.
 */
package app.obvorio.featureorder.presentation.viewmodel

import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.task.ItemQuantityModify
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.network.model.Response

private class PickingTaskViewModelPostPickingItemPickedNoBarcode1(
    private val productItem: OrderProductItem,
    private val viewModel: PickingTaskViewModel,
    private val modify: ItemQuantityModify,
) {
    suspend operator fun invoke() {
        // The item id and product name come from `productItem`. The type, source and name are
        // fixed to PRODUCT, DIALOG and PICKING.
        val item = PickingProcessQueueItem(
            PickingProcessQueueItem.PickingTypePayload.Product(
                productItem.itemId,
                productItem.product.name,
            ),
            PickingProcessQueueItem.PickingQueueProcessType.PRODUCT,
            PickingProcessQueueItem.PickingQueueProcessSource.DIALOG,
            PickingProcessQueueItem.PickingQueueProcessName.PICKING,
        )
        Log.dr("process $item")
        (viewModel.orderTask.value ?: return).let { orderTask ->
            (viewModel.currentOrder.value
                ?: return).let {
                    viewModel.analytics.track(
                        "hv_task_item_process", orderTask.analyticParams +
                                viewModel.userShift.get().analyticParams + it.analyticParams + item.analyticParams,
                    )
                    viewModel.progressVisibility.postValue(true)
                    val postItemPickedNoBarcodeUseCase = viewModel.postItemPickedNoBarcodeUseCaseProvider.get()
                    // Unlike the weighed request, this one carries the task id and the whole
                    // product item as well as the quantity modifier.
                    val requestValue = PostOrderItemPickedNoBarcodeUseCase.RequestValues(
                        taskType = orderTask.type,
                        taskId = orderTask.taskId,
                        orderId = it.orderId,
                        item = productItem,
                        modify = modify,
                    )
                    when (val response = postItemPickedNoBarcodeUseCase.execute(requestValue)) {
                        is Response.Success -> {
                            viewModel.handleItemPickedSuccess(response.data)
                        }

                        is Response.Error -> {
                            // The product name is passed so that the error handler can name the
                            // item that failed.
                            viewModel.handleItemPickedError(
                                response.exception,
                                productItem.product.name,
                            )
                        }
                    }
                }
        }
    }
}
