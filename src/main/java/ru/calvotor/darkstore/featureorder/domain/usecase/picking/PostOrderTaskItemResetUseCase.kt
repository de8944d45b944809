/*
 * Resets one picked item of an order task by passing the task type, order id and item id straight
 * to the data source and returning the OrderTask it yields, or null.
 * InterceptableCoroutinesUseCase calls run with a RequestValues, and the constructor supplies the
 * error interceptor and analytics as overridden properties.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class PostOrderTaskItemResetUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderTaskItemResetUseCase.RequestValues, OrderTask>() {

    /**
     * The three values reach the data source positionally, in the order declared here.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val orderId: String,
        val itemId: String
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Logs the request first, then returns whatever the data source gives, null included, without
     * checking or changing it.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("${requestValues.taskType} order: ${requestValues.orderId} itemId: ${requestValues.itemId}")
        return dataSource.postOrderTaskItemReset(
            requestValues.taskType,
            requestValues.orderId,
            requestValues.itemId
        )
    }
}
