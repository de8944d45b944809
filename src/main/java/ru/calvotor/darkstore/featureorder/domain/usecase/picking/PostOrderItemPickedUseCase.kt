/*
 * Records one picked item of an order task by passing the caller's request straight to the order
 * data source and returning the task that comes back. The use case keeps no state of its own. The
 * error interceptor and analytics arrive through the constructor and are handed to the base use
 * case.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class PostOrderItemPickedUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostOrderItemPickedUseCase.RequestValues, OrderTask>() {

    /**
     * Holds the inputs for one call. identificationIgnoreReason may be null and is forwarded as
     * is, and params carries the quantity increase for the item.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val itemId: String,
        val identificationIgnoreReason: Int?,
        val params: ItemQuantityIncrease,
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Logs the task type and ids, then forwards all six fields in declaration order to
     * postOrderTaskItemProcess. A null from the data source is returned unchanged, so callers must
     * handle a missing task.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} itemId: ${requestValues.itemId}")
        return dataSource.postOrderTaskItemProcess(
            requestValues.taskType,
            requestValues.taskId,
            requestValues.orderId,
            requestValues.itemId,
            requestValues.identificationIgnoreReason,
            requestValues.params,
        )
    }
}
