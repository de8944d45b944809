/*
 * Starts an order task by posting a start for the given task type and id to the order data source,
 * and returns the OrderTask that the source yields.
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

class StartOrderTaskUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<StartOrderTaskUseCase.RequestValues, OrderTask>() {

    /**
     * Only the task id and its type are needed, since no order or item id is passed on.
     */
    data class RequestValues(
        val taskId: String,
        val taskType: OrderTaskType
    ) : BaseCoroutinesUseCase.RequestValues

    @Suppress("RedundantSuspendModifier")
    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId}")
        // The type comes first here even though RequestValues declares taskId first, so the
        // arguments are swapped relative to the constructor.
        return dataSource.postOrderTaskStart(requestValues.taskType, requestValues.taskId)
    }

}
