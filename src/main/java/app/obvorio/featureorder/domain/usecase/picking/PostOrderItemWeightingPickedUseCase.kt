/*
 * Reports a weighted item as picked for an order and returns the OrderTask that the order data
 * source gives back. run logs the RequestValues fields, then forwards the task type, order id and
 * weighting identifiers to the data source unchanged.
 */
package app.obvorio.featureorder.domain.usecase.picking

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostOrderItemWeightingPickedUseCase @Inject constructor(
        private val dataSource: OrderDataSource,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderItemWeightingPickedUseCase.RequestValues, OrderTask>() {

    override suspend fun run(requestValues: RequestValues): OrderTask {
        // The message carries the identifiers' prefix, pluCode and weight and is built before the
        // data-source call, so it is written even if that call throws.
        Log.dr("${requestValues.taskType} order: ${requestValues.orderId} prefix: ${requestValues.weightingIdentifiers.prefix} pluCode: ${requestValues.weightingIdentifiers.pluCode} weight: ${requestValues.weightingIdentifiers.weight}")
        // The result is neither mapped nor checked here, and any exception from the data source
        // leaves run as is.
        return dataSource.postOrderTaskWeightingItemProcess(
                taskType = requestValues.taskType,
                orderId = requestValues.orderId,
                params = requestValues.weightingIdentifiers
        )
    }

    data class RequestValues(
            val taskType: OrderTaskType,
            val orderId: String,
            val weightingIdentifiers: OrderTaskWeightingIdentifiers
    ) : BaseCoroutinesUseCase.RequestValues
}
