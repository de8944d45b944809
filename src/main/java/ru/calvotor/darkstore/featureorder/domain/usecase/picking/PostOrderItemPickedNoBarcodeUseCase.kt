/*
 * Records an item picked without a barcode scan. If the entered quantity differs from the expected
 * one, the item's quantity is patched first and the item is read again from the patched task. Then
 * only the gain over the item's already-picked quantity is posted, with the ignore reason.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class PostOrderItemPickedNoBarcodeUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) :
    InterceptableCoroutinesUseCase<PostOrderItemPickedNoBarcodeUseCase.RequestValues, OrderTask>() {

    /**
     * identificationIgnoreReason may be null and is forwarded as is; params.quantity is the total
     * quantity the picker set.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val item: OrderProductItem,
        val identificationIgnoreReason: Int?,
        val params: ItemQuantityModify,
    ) : BaseCoroutinesUseCase.RequestValues



    override suspend fun run(requestValues: RequestValues): OrderTask? {
        with(requestValues) {
            Log.dr("$taskType task: $taskId order: $orderId itemId: ${item.itemId}")
            val orderTask =
                if (item.quantityExpected != params.quantity) {
                    // If the task is null or lacks this order or item, ApiException 404
                    // TASK_NOT_FOUND is thrown, and nothing is posted.
                    dataSource.patchOrderTaskItem(
                        taskType, taskId,
                        orderId, item.itemId, params
                    ).let { patchedTask ->
                        patchedTask?.orders?.firstOrNull { it.orderId == orderId }
                            ?.products?.firstOrNull { it.itemId == item.itemId }
                            ?: throw ApiException(
                                404,
                                ApiException.ApiCodeError.TASK_NOT_FOUND.toString()
                            )
                    }
                } else item

            // отправляется только прирост сверх уже собранного количества
            val increasePickedQuantity =
                params.quantity.run {
                    // Entered 3 with quantityActual 1 sends 2; quantityActual 4 sends 0, never a
                    // negative amount.
                    if (this > orderTask.quantityActual) {
                        this - orderTask.quantityActual
                    } else {
                        0
                    }
                }

            // The item id comes from the item read again after a patch; the result is null
            // whenever the data source returns null.
            return dataSource.postOrderTaskItemProcess(
                taskType,
                taskId,
                orderId,
                orderTask.itemId,
                identificationIgnoreReason,
                ItemQuantityIncrease(increasePickedQuantity)
            )
        }
    }
}
