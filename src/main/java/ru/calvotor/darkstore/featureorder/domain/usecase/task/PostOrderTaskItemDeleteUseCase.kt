/*
 * Removes one item from an order task. run passes the task type, task id, order id and item id to
 * the data source's deleteOrderTaskItem and returns the OrderTask it gives back.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.task

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class PostOrderTaskItemDeleteUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderTaskItemDeleteUseCase.RequestValues, OrderTask>() {

    /**
     * itemId is the only field that CancelOrderTaskUseCase does not also send; all four are
     * forwarded by name.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val itemId: String
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Logs every id before calling the data source, so the line appears even if the delete fails;
     * the result, null included, is returned unchanged.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} itemId: ${requestValues.itemId}")
        return dataSource.deleteOrderTaskItem(
            taskType = requestValues.taskType,
            taskId = requestValues.taskId,
            orderId = requestValues.orderId,
            itemId = requestValues.itemId
        )
    }
}
