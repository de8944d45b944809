/*
 * Fetches the active self-pickup orders for one task type by forwarding that type to the data
 * source and returning the DeliveryActiveOrder it yields, which may be null. It follows the same
 * shape as the other use cases here: the InterceptableCoroutinesUseCase base drives run with a
 * RequestValues, and the error interceptor and analytics come through the constructor.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.selfpickup

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class GetSelfPickupActiveOrdersUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetSelfPickupActiveOrdersUseCase.RequestValues, DeliveryActiveOrder>() {

    data class RequestValues(
        val taskType: OrderTaskType
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Adds only a log line before the call, and a null result passes through unchanged.
     */
    override suspend fun run(requestValues: RequestValues): DeliveryActiveOrder? {
        Log.dr("Get self pickup active orders, taskType: ${requestValues.taskType}")
        return dataSource.getSelfPickupActiveOrders(requestValues.taskType)
    }
}
