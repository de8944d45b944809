/*
 * Fetches one order task by its type and id: run logs both values and returns whatever
 * OrderDataSource.getOrderTask yields, while errorInterceptor and analytics go to the base use
 * case that declares them.
 */
package app.obvorio.featureorder.domain.usecase.task

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

internal class GetOrderTaskUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetOrderTaskUseCase.RequestValues, OrderTask>() {

    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId}")
        return dataSource.getOrderTask(requestValues.taskType, requestValues.taskId)
    }

    /**
     * Declares taskId before taskType, the reverse of the getOrderTask argument order; because the
     * two types differ, a swapped positional construction fails to compile.
     */
    data class RequestValues(
        val taskId: String,
        val taskType: OrderTaskType
    ) : BaseCoroutinesUseCase.RequestValues
}
