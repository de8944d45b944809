/*
 * Marks an order's picking task as finished. It passes the task id and order id to the order data
 * source and returns the task that comes back, which may be null. RequestValues carries only those
 * two ids, and run makes one data source call after logging both.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class FinishPackagePickingTaskUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FinishPackagePickingTaskUseCase.RequestValues, OrderTask>() {
    data class RequestValues(
        val taskId: String,
        val orderId: String,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(
        requestValues: RequestValues
    ): OrderTask? {
        Log.dr("Finish PICKING task: ${requestValues.taskId} order: ${requestValues.orderId}")
        // Calls postOrderPickingFinish, the same call FinishPickingTaskUseCase makes with the same
        // arguments.
        return dataSource.postOrderPickingFinish(requestValues.taskId, requestValues.orderId)
    }
}
