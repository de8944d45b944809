/*
 * Removes a marked item from an order task. The task type, task id, order id and identification
 * mark are logged, then passed unchanged to the order data source. Its OrderTask result, or null,
 * is returned. The class holds no state of its own, and the error interceptor and analytics exist
 * only as overrides for the base class.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class PostOrderTaskMarkedItemRemoveUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<
        PostOrderTaskMarkedItemRemoveUseCase.RequestValues, OrderTask
        >() {
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        // The log line holds the raw identification mark, so any mark passed in appears in the log
        // output.
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} idMark: ${requestValues.identificationMark}")
        return dataSource.postOrderTaskMarkedItemRemove(
            requestValues.taskType,
            requestValues.taskId,
            requestValues.orderId,
            requestValues.identificationMark
        )
    }

    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val identificationMark: String,
    ) : BaseCoroutinesUseCase.RequestValues
}
