/*
 * Finishes a hub picking task on the order data source, then deletes the order's locally stored
 * picking consolidation. run takes a task id and an order id: both go to the remote finish call,
 * and only the order id keys the local delete. The OrderTask from the finish call is returned only
 * after the delete has completed.
 */
package app.obvorio.featureorder.domain.usecase.hub_picking

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.data.source.PickingConsolidationLocalRepository
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class FinishHubPickingTaskUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    private val localDataSource: PickingConsolidationLocalRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<FinishHubPickingTaskUseCase.RequestValues, OrderTask>() {

    data class RequestValues(
        val taskId: String,
        val orderId: String,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.dr("Finish HUB_PICKING task: ${requestValues.taskId} order: ${requestValues.orderId}")
        val task = dataSource.postOrderHubPickingFinish(
            taskId = requestValues.taskId,
            orderId = requestValues.orderId
        )
        // This runs after the finish request, so the order's local consolidation is kept
        // if that request throws.
        localDataSource.deletePickingConsolidation(requestValues.orderId)
        // If the delete throws, this task is not returned even though the finish request already
        // succeeded.
        return task
    }
}
