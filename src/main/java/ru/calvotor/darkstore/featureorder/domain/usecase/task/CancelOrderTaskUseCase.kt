/*
 * Cancels an order task. The request carries the task type, task id, order id and a cancellation
 * form, and run hands all four to the order data source, returning the OrderTask it yields.
 * errorInterceptor and analytics are overrides that InterceptableCoroutinesUseCase requires, and
 * run uses only the data source.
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
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm

class CancelOrderTaskUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<CancelOrderTaskUseCase.RequestValues, OrderTask>() {

    /**
     * taskCancellationForm is passed on under the parameter name cancellationForm, so renaming
     * either side needs care.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val taskCancellationForm: TaskCancellationForm
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * No field is validated here: an empty taskId or orderId goes to the data source as is, and a
     * null result comes back as null.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId}")
        return dataSource.postOrderTaskCancel(
            taskType = requestValues.taskType,
            taskId = requestValues.taskId,
            orderId = requestValues.orderId,
            cancellationForm = requestValues.taskCancellationForm
        )
    }

}
