/*
 * Reports an item as picked with an identification mark and returns the updated OrderTask from the
 * order data source. run logs the four RequestValues fields, then passes all of them by name to
 * postOrderTaskItemMarkedProcess.
 */
package app.obvorio.featureorder.domain.usecase.picking

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostOrderMarkedPickedUseCase @Inject constructor(
        private val dataSource: OrderDataSource,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderMarkedPickedUseCase.RequestValues, OrderTask>() {

    override suspend fun run(requestValues: RequestValues): OrderTask {
        // The identification mark is written as it is, with no check for an empty or blank value
        // before it is logged or sent.
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} idMark: ${requestValues.identificationMark}")
        // Named arguments keep taskId and orderId, both Strings, from being swapped. The returned
        // OrderTask or any exception passes straight through.
        return dataSource.postOrderTaskItemMarkedProcess(
                taskType = requestValues.taskType,
                taskId = requestValues.taskId,
                orderId = requestValues.orderId,
                identificationMark = requestValues.identificationMark
        )
    }

    data class RequestValues(
            val taskType: OrderTaskType,
            val taskId: String,
            val orderId: String,
            val identificationMark: String
    ) : BaseCoroutinesUseCase.RequestValues
}
