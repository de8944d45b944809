package ru.calvotor.darkstore.featureorder.domain.usecase.delivery

import kotlinx.coroutines.flow.Flow

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

/**
 * Exposes the active delivery orders for one task type as a flow from the data source. It supplies
 * analytics and an error interceptor to the flow base.
 */
class GetDeliveryActiveOrdersFlowUseCase(
    private val dataSource: OrderDataSource,
    private val errorInterceptor: ErrorInterceptor,
    private val analytics: Analytics
) :
    BaseFlowUseCase<GetDeliveryActiveOrdersFlowUseCase.RequestValues, DeliveryActiveOrder>() {

    override fun getAnalytics(): Analytics {
        return analytics
    }

    override fun getErrorInterceptor(): ErrorInterceptor {
        return errorInterceptor
    }

    /**
     * A null requestValues throws NullPointerException before the flow is requested.
     */
    override suspend fun run(requestValues: RequestValues?): Flow<DeliveryActiveOrder>? {
        Log.dr("Get delivery active orders flow, taskType: ${requestValues!!.taskType}")
        return dataSource.getDeliveryActiveOrdersFlow(requestValues.taskType)
    }

    /**
     * Implements the flow base's RequestValues type rather than the coroutine one.
     */
    data class RequestValues(
        val taskType: OrderTaskType
    ) : BaseFlowUseCase.RequestValues
}
