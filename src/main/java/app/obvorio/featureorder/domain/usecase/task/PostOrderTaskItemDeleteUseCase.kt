/*
 * Removes one item from an order task: run logs the task type, task id, order id and item id, then
 * passes them to OrderDataSource.deleteOrderTaskItem and returns the OrderTask it yields.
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

internal class PostOrderTaskItemDeleteUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderTaskItemDeleteUseCase.RequestValues, OrderTask>() {

    /**
     * Any failure from the data source leaves run as an exception, since nothing here catches or
     * retries it.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} itemId: ${requestValues.itemId}")
        return dataSource.deleteOrderTaskItem(
            requestValues.taskType,
            requestValues.taskId,
            requestValues.orderId,
            requestValues.itemId
        )
    }

    /**
     * taskId, orderId and itemId are all String, so a positional construction that mixes them up
     * still compiles and sends the wrong ids.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val itemId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
