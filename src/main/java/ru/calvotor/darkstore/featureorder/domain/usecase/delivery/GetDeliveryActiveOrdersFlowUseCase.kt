/*
 * Exposes a stream of active delivery orders for one task type, with each emission wrapped in a
 * Response. run only logs the task type and returns the data source's flow, so the caller does the
 * collecting.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery

import ru.calvotor.darkstore.corenetwork.model.Response
import kotlinx.coroutines.flow.Flow

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class GetDeliveryActiveOrdersFlowUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) :
    BaseFlowUseCase<GetDeliveryActiveOrdersFlowUseCase.RequestValues, DeliveryActiveOrder>() {



    /**
     * The flow is returned without mapping or filtering. Whatever the data source emits, including
     * failure Responses, reaches the caller as is.
     */
    override suspend fun run(requestValues: RequestValues): Flow<Response<DeliveryActiveOrder>> {
        Log.dr("Get delivery active orders flow, taskType: ${requestValues!!.taskType}")
        return dataSource.getDeliveryActiveOrdersFlow(requestValues.taskType)
    }

    /**
     * Implements the flow base request type so it fits BaseFlowUseCase.
     */
    data class RequestValues(
        val taskType: OrderTaskType
    ) : BaseFlowUseCase.RequestValues
}
