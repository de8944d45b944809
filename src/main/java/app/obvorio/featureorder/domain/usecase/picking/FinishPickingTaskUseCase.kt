/*
 * Finishes a picking task. run hands the task id and order id to
 * OrderDataSource.postOrderPickingFinish and returns the OrderTask that call produces, with no
 * checks or changes in between.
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

class FinishPickingTaskUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FinishPickingTaskUseCase.RequestValues, OrderTask>() {
    
    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.dr("Finish PICKING task: ${requestValues.taskId} order: ${requestValues.orderId}")
        return dataSource.postOrderPickingFinish(requestValues.taskId, requestValues.orderId)
    }

    /**
     * Both ids are plain Strings, so the compiler would not catch them being swapped. The call in
     * run must keep taskId first and orderId second.
     */
    data class RequestValues(
        val taskId: String,
        val orderId: String,
    ) : BaseCoroutinesUseCase.RequestValues
}
