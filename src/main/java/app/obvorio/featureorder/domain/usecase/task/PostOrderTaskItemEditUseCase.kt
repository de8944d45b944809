/*
 * Applies ItemQuantityModify params to one item of an order task: run logs the identifiers, then
 * sends them with the params to OrderDataSource.patchOrderTaskItem and returns the OrderTask it
 * gives back.
 */
package app.obvorio.featureorder.domain.usecase.task

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.task.ItemQuantityModify
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

internal class PostOrderTaskItemEditUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderTaskItemEditUseCase.RequestValues, OrderTask>() {

    /**
     * params is left out of the log line, so the log shows which item was edited but not the
     * values sent.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} itemId: ${requestValues.itemId}")
        return dataSource.patchOrderTaskItem(
            requestValues.taskType,
            requestValues.taskId,
            requestValues.orderId,
            requestValues.itemId,
            requestValues.params
        )
    }

    /**
     * Field order mirrors the patchOrderTaskItem argument order; the three String ids must not be
     * swapped, because the compiler cannot tell them apart.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val itemId: String,
        val params: ItemQuantityModify
    ) : BaseCoroutinesUseCase.RequestValues
}
