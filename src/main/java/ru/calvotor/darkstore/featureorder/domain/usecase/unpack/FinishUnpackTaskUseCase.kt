/*
 * Finishes an unpacking task: run() logs the task and order ids, posts the finish to
 * OrderDataSource and returns the OrderTask it gives back, or null. The error interceptor and
 * analytics are only exposed to the base class.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.unpack

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

/**
 * Complete unpack task
 */
class FinishUnpackTaskUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FinishUnpackTaskUseCase.RequestValues, OrderTask>() {

    /**
     * Both ids go to the data source unchanged, task id first and order id second.
     */
    data class RequestValues(val taskId: String, val orderId: String) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("Finish UNPICKING task: ${requestValues.taskId} order: ${requestValues.orderId}")
        // Any null from the data source is returned as is.
        return dataSource.postOrderUnpickingFinish(requestValues.taskId, requestValues.orderId)
    }
}
