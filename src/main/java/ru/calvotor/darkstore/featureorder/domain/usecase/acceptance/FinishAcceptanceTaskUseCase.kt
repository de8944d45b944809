/*
 * Finishes an acceptance task by logging the task and order ids and passing them to the order data
 * source's acceptance-finish call, whose OrderTask becomes the use case result. The data source,
 * error interceptor and analytics arrive through the constructor, the latter two as overrides
 * required by the InterceptableCoroutinesUseCase base.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.acceptance

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class FinishAcceptanceTaskUseCase(
        private val dataSource: OrderDataSource,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<FinishAcceptanceTaskUseCase.RequestValues, OrderTask>() {

    data class RequestValues(val taskId: String, val orderId: String) : BaseCoroutinesUseCase.RequestValues

    /**
     * run is declared to return a nullable OrderTask, so callers must handle a null result; the
     * value is whatever postOrderAcceptanceFinish returns.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("Finish ACCEPTANCE Task: ${requestValues.taskId} order: ${requestValues.orderId}")
        return dataSource.postOrderAcceptanceFinish(
                taskId = requestValues.taskId,
                orderId = requestValues.orderId,
        )
    }
}
