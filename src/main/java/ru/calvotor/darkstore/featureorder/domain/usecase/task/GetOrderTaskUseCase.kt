/*
 * Fetches one order task by id and type from the order data source and returns it unchanged. It is
 * the read counterpart of the cancel and item-delete use cases beside it, which also return an
 * OrderTask.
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

class GetOrderTaskUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetOrderTaskUseCase.RequestValues, OrderTask>() {

    /**
     * getOrderTask takes the type alongside the id, so a lookup needs both.
     */
    data class RequestValues(
        val taskId: String,
        val taskType: OrderTaskType
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Passes whatever getOrderTask returns straight back, null included.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId}")
        return dataSource.getOrderTask(
            taskType = requestValues.taskType,
            taskId = requestValues.taskId
        )
    }
}
