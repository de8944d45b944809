/*
 * Cancels one task of an order: callers build RequestValues, the inherited use-case machinery
 * calls run, and run logs the identifiers and passes them with the cancellation form to
 * OrderDataSource, returning the OrderTask it yields.
 */
package app.obvorio.featureorder.domain.usecase.task

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.model.task.TaskCancellationForm
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

/**
 * errorInterceptor and analytics override members declared by the base use case; this class never
 * reads them itself.
 */
internal class CancelOrderTaskUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<CancelOrderTaskUseCase.RequestValues, OrderTask>() {

    /**
     * Does no checking of its own, so any exception from postOrderTaskCancel leaves run unchanged.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId}")
        return dataSource.postOrderTaskCancel(
            requestValues.taskType,
            requestValues.taskId,
            requestValues.orderId,
            requestValues.taskCancellationForm
        )
    }

    /**
     * taskId and orderId are both String and passed positionally, so swapping them still compiles.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val taskCancellationForm: TaskCancellationForm
    ) : BaseCoroutinesUseCase.RequestValues
}
