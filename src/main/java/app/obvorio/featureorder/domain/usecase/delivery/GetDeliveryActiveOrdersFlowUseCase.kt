/*
 * Returns the Flow of active delivery orders that OrderDataSource gives for one task type, with
 * each item wrapped in Response. The flow is passed on as it is, with no mapping or filtering.
 */
package app.obvorio.featureorder.domain.usecase.delivery

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.task.DeliveryActiveOrder
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.model.Response
import app.obvorio.network.usecase.BaseFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDeliveryActiveOrdersFlowUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<GetDeliveryActiveOrdersFlowUseCase.RequestValues, DeliveryActiveOrder>() {

    override suspend fun run(requestValues: RequestValues): Flow<Response<DeliveryActiveOrder>> {
        Log.dr("Get delivery active orders flow, taskType: ${requestValues.taskType}")
        // The result is not collected here, so whoever gets the flow decides when it runs.
        return dataSource.getDeliveryActiveOrdersFlow(requestValues.taskType)
    }

    /**
     * The task type is the only input, and it selects which active deliveries are streamed.
     */
    data class RequestValues(val taskType: OrderTaskType) : BaseFlowUseCase.RequestValues
}
