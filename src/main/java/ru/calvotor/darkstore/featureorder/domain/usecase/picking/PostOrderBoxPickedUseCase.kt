/*
 * Sends a picked box item for an order task. The task type, task id, order id and box item id are
 * logged, then passed with the quantity increase straight to the data source. The task it returns,
 * which may be null, is the result.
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

class PostOrderBoxPickedUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) :
    InterceptableCoroutinesUseCase<PostOrderBoxPickedUseCase.RequestValues, OrderTask>() {

    /**
     * Identifies the box item by task, order and item id; params carries the quantity increase,
     * which is forwarded without changes.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val boxItemId: String,
        val params: ItemQuantityIncrease,
    ) : BaseCoroutinesUseCase.RequestValues



    /**
     * Nothing is checked or retried here, so any exception from the data source leaves run as is.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        with(requestValues) {
            Log.dr("$taskType task: $taskId order: $orderId boxItemId: $boxItemId")
            return dataSource.postOrderTaskBoxProcess(
                taskType,
                taskId,
                orderId,
                boxItemId,
                params
            )
        }
    }
}
