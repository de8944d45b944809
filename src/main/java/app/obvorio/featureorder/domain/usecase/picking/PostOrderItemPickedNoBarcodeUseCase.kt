/*
 * Records a picked quantity for an order task item entered without a barcode. When the requested
 * quantity differs from the item's expected quantity, it first patches the item through the data
 * source and takes the updated item from the returned task; otherwise it uses the item it was
 * given. It then posts the positive gap between the requested quantity and that item's actual
 * quantity as an increase, and returns the task from that post.
 */
package app.obvorio.featureorder.domain.usecase.picking

import app.obvorio.common.exception.ApiException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.task.ItemQuantityIncrease
import app.obvorio.featureorder.domain.model.task.ItemQuantityModify
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostOrderItemPickedNoBarcodeUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderItemPickedNoBarcodeUseCase.RequestValues, OrderTask>() {
    @Throws(ApiException::class)
    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} itemId: ${requestValues.item.itemId}")
        // Equal quantities skip the patch call, so the quantityActual used below is the one the
        // caller passed in.
        val item = if (requestValues.item.quantityExpected == requestValues.params.quantity) {
            requestValues.item
        } else {
            val orderTask = dataSource.patchOrderTaskItem(
                requestValues.taskType,
                requestValues.taskId,
                requestValues.orderId,
                requestValues.item.itemId,
                requestValues.params
            )
            // The patched task must still contain this order and this item; if either is missing,
            // an ApiException with code 404 and TASK_NOT_FOUND is thrown and nothing is posted.
            orderTask.orders.firstOrNull {
                it.orderId == requestValues.orderId
            }?.products?.firstOrNull {
                it.itemId == requestValues.item.itemId
            } ?: throw ApiException(404, ApiException.ApiCodeError.TASK_NOT_FOUND.toString())
        }
        // Only increases are sent: quantity 5 with quantityActual 3 gives 2, while quantity 2 with
        // quantityActual 3 gives 0.
        val difference =
            if (requestValues.params.quantity > item.quantityActual)
                requestValues.params.quantity - item!!.quantityActual
            else
                0

        /**
         * Передаємо difference
         * (різницю між requestValues.params.quantity - item!!.quantityActual,
         * або 0, якщо requestValues.params.quantity не більше item.quantityActual)
         */
        val value = ItemQuantityIncrease(quantity = difference)

        // The post still happens when the difference is 0.
        return dataSource.postOrderTaskItemProcess(
            requestValues.taskType,
            requestValues.taskId,
            requestValues.orderId,
            item.itemId,
            value
        )
    }


    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val item: OrderProductItem,
        val params: ItemQuantityModify,
    ) : BaseCoroutinesUseCase.RequestValues
}
