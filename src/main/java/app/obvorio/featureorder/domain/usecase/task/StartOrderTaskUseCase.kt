/*
 * Starts one order task by logging its type and id and passing both to the order data source. The
 * OrderTask that the data source returns becomes the result.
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

class StartOrderTaskUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<StartOrderTaskUseCase.RequestValues, OrderTask>() {

    /**
     * Both request fields are passed on unchanged, and any error thrown by postOrderTaskStart
     * reaches the caller.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId}")
        return dataSource.postOrderTaskStart(
            requestValues.taskType,
            requestValues.taskId,
        )
    }

    /**
     * Identifies the task to start by its id and its OrderTaskType.
     */
    data class RequestValues(
        val taskId: String,
        val taskType: OrderTaskType,
    ) : BaseCoroutinesUseCase.RequestValues

}
