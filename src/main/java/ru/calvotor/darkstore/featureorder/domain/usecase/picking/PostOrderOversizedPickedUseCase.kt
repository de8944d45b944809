/*
 * Sends one request that records picking of an oversized item for an order task, passing the
 * caller's identifiers and quantity change to OrderDataSource unchanged. RequestValues carries the
 * inputs, and run logs them and then delegates, returning whatever task the data source gives
 * back, which may be null. The error interceptor and analytics are taken only to fill the
 * overridden base-class properties; nothing in this code reads them.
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

class PostOrderOversizedPickedUseCase(
        private val dataSource: OrderDataSource,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderOversizedPickedUseCase.RequestValues, OrderTask>() {
    /**
     * Bundles the task, order and product identifiers with the quantity change; all are non-null,
     * and no field is checked or trimmed here.
     */
    data class RequestValues(
            val taskType: OrderTaskType, val taskId: String,
            val orderId: String, val productId: String,
            val params: ItemQuantityIncrease
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): OrderTask? {
        // The log line is written before the call, so the identifiers are already logged if the
        // request then throws.
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} productId: ${requestValues.productId}")
        return dataSource.postOrderTaskOversizedProcess(requestValues.taskType,
                            requestValues.taskId, requestValues.orderId,
                            requestValues.productId, requestValues.params)
    }
}
