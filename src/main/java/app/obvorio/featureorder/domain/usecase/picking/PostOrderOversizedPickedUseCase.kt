/*
 * Reports an oversized product as picked for a task and returns the resulting OrderTask from the
 * order data source. run logs the identifying fields of RequestValues, then forwards them together
 * with the ItemQuantityIncrease params unchanged.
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

class PostOrderOversizedPickedUseCase @Inject constructor(
        private val dataSource: OrderDataSource,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderOversizedPickedUseCase.RequestValues, OrderTask>() {
    override suspend fun run(requestValues: RequestValues): OrderTask {
        // Only the task type, task id, order id and product id go into this message. The
        // ItemQuantityIncrease params are sent but not logged.
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} productId: ${requestValues.productId}")
        // Named arguments keep the three String ids in the right slots. Nothing here validates or
        // transforms params, and the returned OrderTask or any exception passes out of run as is.
        return dataSource.postOrderTaskOversizedProcess(
                taskType = requestValues.taskType,
                taskId = requestValues.taskId,
                orderId = requestValues.orderId,
                productId = requestValues.productId,
                params = requestValues.params
        )
    }

    data class RequestValues(
            val taskType: OrderTaskType,
            val taskId: String,
            val orderId: String,
            val productId: String,
            val params: ItemQuantityIncrease
    ) : BaseCoroutinesUseCase.RequestValues
}
