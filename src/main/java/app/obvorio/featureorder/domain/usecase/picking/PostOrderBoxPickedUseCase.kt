/*
 * Records that a box item in an order task was picked. run forwards the task type, task id, order
 * id, box item id and ItemQuantityIncrease payload to OrderDataSource.postOrderTaskBoxProcess and
 * returns the resulting OrderTask.
 */
package app.obvorio.featureorder.domain.usecase.picking

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.task.ItemQuantityIncrease
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

class PostOrderBoxPickedUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderBoxPickedUseCase.RequestValues, OrderTask>() {

    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} boxItemId: ${requestValues.boxItemId}")
        // taskType is passed through rather than fixed, so this use case serves any OrderTaskType
        // the data source accepts. The argument order must match the data source signature,
        // because the three String ids cannot be told apart by type.
        return dataSource.postOrderTaskBoxProcess(
            requestValues.taskType,
            requestValues.taskId,
            requestValues.orderId,
            requestValues.boxItemId,
            requestValues.params
        )
    }

    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val boxItemId: String,
        val params: ItemQuantityIncrease,
    ) : BaseCoroutinesUseCase.RequestValues
}
