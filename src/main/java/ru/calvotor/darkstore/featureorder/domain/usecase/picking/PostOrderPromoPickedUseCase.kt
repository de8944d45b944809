/*
 * Records picking of a promo line within an order task: RequestValues gathers the task, order and
 * promo identifiers with the quantity change, and run logs them before handing them, in that
 * order, to postOrderTaskPromoProcess. The returned OrderTask, or null, goes back to the caller
 * untouched, so handling of a missing task is left to whatever receives the result.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class PostOrderPromoPickedUseCase(
        private val dataSource: OrderDataSource,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderPromoPickedUseCase.RequestValues, OrderTask>() {
    /**
     * promoId takes the place that productId or itemId hold in the sibling requests.
     */
    data class RequestValues(
            val taskType: OrderTaskType, val taskId: String,
            val orderId: String, val promoId: String,
            val params: ItemQuantityIncrease
    ): BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} promoId: ${requestValues.promoId}")
        return dataSource.postOrderTaskPromoProcess(requestValues.taskType,
                            requestValues.taskId, requestValues.orderId,
                            requestValues.promoId, requestValues.params)
    }
}
