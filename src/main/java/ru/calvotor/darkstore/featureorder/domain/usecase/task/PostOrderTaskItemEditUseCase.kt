/*
 * Sends a quantity change for one item of an order task to the order data source and returns the
 * task the source gives back. The caller fills RequestValues, and run logs the identifiers and
 * passes all five values, in the same order, to patchOrderTaskItem. The error interceptor and
 * analytics are supplied to the InterceptableCoroutinesUseCase base.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.task

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class PostOrderTaskItemEditUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderTaskItemEditUseCase.RequestValues, OrderTask>() {

    /**
     * taskType, taskId, orderId and itemId together locate the item to change, and params holds
     * the quantity modification applied to it.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val itemId: String,
        val params: ItemQuantityModify
    ) : BaseCoroutinesUseCase.RequestValues

    @Suppress("RedundantSuspendModifier")
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} itemId: ${requestValues.itemId}")
        return dataSource.patchOrderTaskItem(
            requestValues.taskType,
            requestValues.taskId,
            requestValues.orderId,
            requestValues.itemId,
            requestValues.params
        )
    }

}
