/*
 * Marks a package picking task as finished for an order. It forwards the task id and order id to
 * OrderDataSource.postOrderPickingFinish and returns the resulting OrderTask.
 */
package app.obvorio.featureorder.domain.usecase.picking

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

class FinishPackagePickingTaskUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FinishPackagePickingTaskUseCase.RequestValues, OrderTask>() {
    
    /**
     * Calls the same data source method with the same arguments as FinishPickingTaskUseCase, so
     * both use cases reach the data source identically.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.dr("Finish PICKING task: ${requestValues.taskId} order: ${requestValues.orderId}")
        return dataSource.postOrderPickingFinish(requestValues.taskId, requestValues.orderId)
    }

    data class RequestValues(
        val taskId: String,
        val orderId: String,
    ) : BaseCoroutinesUseCase.RequestValues
}
