/*
 * Fetches the active delivery orders for one task type once, as a suspend call rather than a
 * stream. The request holds only the task type. run logs it and returns whatever the data source
 * gives back, which may be null.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class GetDeliveryActiveOrdersUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) :
    InterceptableCoroutinesUseCase<GetDeliveryActiveOrdersUseCase.RequestValues, DeliveryActiveOrder>() {



    /**
     * A null result from the data source is passed straight to the caller; no default is
     * substituted here.
     */
    override suspend fun run(requestValues: RequestValues): DeliveryActiveOrder? {
        Log.dr("Get delivery active orders, taskType: ${requestValues!!.taskType}")
        return dataSource.getDeliveryActiveOrders(requestValues.taskType)
    }

    /**
     * Implements the coroutines request type rather than the flow one, matching
     * InterceptableCoroutinesUseCase.
     */
    data class RequestValues(
        val taskType: OrderTaskType
    ) : BaseCoroutinesUseCase.RequestValues
}
