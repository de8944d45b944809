/*
 * Records a picked item scanned by its identification mark. It sends the task type, task id, order
 * id and mark to the order data source and returns the task it yields. It holds no state of its
 * own, and the error interceptor and analytics go to the base use case.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class PostOrderMarkedPickedUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostOrderMarkedPickedUseCase.RequestValues, OrderTask>() {

    /**
     * Here identificationMark cannot be null, unlike in the weighing request. There is also no
     * item id or ignore reason.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val identificationMark: String,
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Logs the ids and the full mark, then forwards them to postOrderTaskItemMarkedProcess. A null
     * result comes back to the caller unchanged.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} idMark: ${requestValues.identificationMark}")
        return dataSource.postOrderTaskItemMarkedProcess(
            requestValues.taskType,
            requestValues.taskId,
            requestValues.orderId,
            requestValues.identificationMark,
        )
    }
}
