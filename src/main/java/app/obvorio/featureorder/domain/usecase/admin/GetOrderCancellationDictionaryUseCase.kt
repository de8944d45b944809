/*
 * Fetches the cancellation dictionary for an admin order task by passing the task type and
 * logistical strategy to OrderDataSource, but only for a fixed set of task types. Callers build
 * RequestValues, and the inherited use-case machinery calls run. Any other task type returns null
 * without calling the data source.
 */
package app.obvorio.featureorder.domain.usecase.admin

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.order.LogisticalStrategy
import app.obvorio.featureorder.domain.model.task.CancellationDictionary
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class GetOrderCancellationDictionaryUseCase @Inject constructor(
    private val orderDataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<GetOrderCancellationDictionaryUseCase.RequestValues, CancellationDictionary>() {

    /**
     * Logs the request, then picks a branch by task type. PICKING, HUB_PICKING, DELIVERY, SHIPPING
     * and ACCEPTANCE each pass both request fields unchanged to getCancellationDictionary. A new
     * task type that needs a dictionary must get its own branch here, or it falls into the null
     * case.
     */
    override suspend fun run(requestValues: RequestValues): CancellationDictionary? {
        Log.dr("Load cancellation dictionary for admin task type: ${requestValues.taskType}")
        return when (requestValues.taskType) {
            OrderTaskType.PICKING -> orderDataSource.getCancellationDictionary(
                requestValues.taskType,
                requestValues.logisticalStrategy,
            )

            OrderTaskType.HUB_PICKING -> orderDataSource.getCancellationDictionary(
                requestValues.taskType,
                requestValues.logisticalStrategy,
            )

            OrderTaskType.DELIVERY -> orderDataSource.getCancellationDictionary(
                requestValues.taskType,
                requestValues.logisticalStrategy,
            )

            OrderTaskType.SHIPPING -> orderDataSource.getCancellationDictionary(
                requestValues.taskType,
                requestValues.logisticalStrategy,
            )

            OrderTaskType.ACCEPTANCE -> orderDataSource.getCancellationDictionary(
                requestValues.taskType,
                requestValues.logisticalStrategy,
            )

            // Task types without a cancellation dictionary
            else -> null
        }
    }

    /**
     * Both fields are non-null and are passed on as they are. logisticalStrategy is still required
     * even for task types that end in the null branch.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val logisticalStrategy: LogisticalStrategy,
    ) : BaseCoroutinesUseCase.RequestValues
}
