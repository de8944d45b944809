/*
 * Finishes a picking task. run logs the task id and order id, asks the order data source to finish
 * picking for that pair, and returns the task it gets back, or null if the source returns null.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class FinishPickingTaskUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FinishPickingTaskUseCase.RequestValues, OrderTask>() {
    data class RequestValues(
        val taskId: String,
        val orderId: String,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(
        requestValues: RequestValues
    ): OrderTask? {
        Log.dr("Finish PICKING task: ${requestValues.taskId} order: ${requestValues.orderId}")
        // Neither id is checked here, so an empty or unknown id goes straight to
        // postOrderPickingFinish, and any failure comes from there.
        return dataSource.postOrderPickingFinish(requestValues.taskId, requestValues.orderId)
    }
}
