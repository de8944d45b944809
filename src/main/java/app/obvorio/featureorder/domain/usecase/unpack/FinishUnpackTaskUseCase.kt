/*
 * Finishes an unpacking task by logging the task and order ids, then passing them to the order
 * data source and returning the OrderTask it yields. It is built by injection with the data
 * source, an error interceptor and analytics, the latter two being what
 * InterceptableCoroutinesUseCase requires. RequestValues carries both ids into run.
 */
package app.obvorio.featureorder.domain.usecase.unpack

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class FinishUnpackTaskUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FinishUnpackTaskUseCase.RequestValues, OrderTask>() {

    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.dr("Finish UNPICKING task: ${requestValues.taskId} order: ${requestValues.orderId}")
        // Nothing here catches exceptions, so any failure from the data source call leaves run
        // unhandled.
        return dataSource.postOrderUnpickingFinish(requestValues.taskId, requestValues.orderId)
    }

    data class RequestValues(
        val taskId: String,
        val orderId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
