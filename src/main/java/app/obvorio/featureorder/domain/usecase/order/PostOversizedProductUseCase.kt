/*
 * Reports an oversized quantity for one product in an order task. The caller fills RequestValues
 * and the inherited use-case machinery invokes run. run passes every field unchanged to
 * OrderDataSource.postOrderTaskOversizedProduct and returns the OrderTask that call yields.
 */
package app.obvorio.featureorder.domain.usecase.order

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

class PostOversizedProductUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOversizedProductUseCase.RequestValues, OrderTask>() {
    
    /**
     * Suspends until the data source answers. Nothing here catches exceptions, so any failure from
     * the data source propagates out of run to the base class.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.dr("Post HUB_PICKING oversized taskId:${requestValues.taskId} order:${requestValues.orderId} product:${requestValues.productId} difference:${requestValues.difference}")
        return dataSource.postOrderTaskOversizedProduct(
            requestValues.taskType,
            requestValues.taskId,
            requestValues.orderId,
            requestValues.productId,
            requestValues.difference
        )
    }

    /**
     * difference goes through as given, with no sign or range check, so zero or negative values
     * reach the data source unchanged.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val productId: String,
        val difference: Int
    ) : BaseCoroutinesUseCase.RequestValues
}
