/*
 * Reports an oversized product in an order task to the order data source and returns the task that
 * comes back. Callers put the task type, task id, order id, product id and a difference into
 * RequestValues. run passes these five values on in that order and does no checks of its own.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.order

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class PostOversizedProductUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOversizedProductUseCase.RequestValues, OrderTask>() {
    /**
     * All five fields are sent unchanged. The difference is an Int with no range check here, so a
     * zero or negative value reaches the data source as given.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val productId: String,
        val difference: Int,
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * If the data source returns null, run returns it unchanged.
     */
    override suspend fun run(
        requestValues: RequestValues
    ): OrderTask? {
        Log.dr("Post HUB_PICKING oversized taskId:${requestValues.taskId} order:${requestValues.orderId} product:${requestValues.productId} difference:${requestValues.difference}")
        return dataSource.postOrderTaskOversizedProduct(
            requestValues.taskType,
            requestValues.taskId,
            requestValues.orderId,
            requestValues.productId,
            requestValues.difference,
        )
    }
}
