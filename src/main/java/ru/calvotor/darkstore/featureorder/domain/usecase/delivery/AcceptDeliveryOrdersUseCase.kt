/*
 * Accepts a batch of delivery orders for one task type by logging the request and posting it
 * through the order data source, which returns the resulting task or null. The caller builds
 * RequestValues and runs the use case through the interceptable base class. That base class
 * receives the error interceptor and analytics through the overridden properties.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryOrdersForm
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class AcceptDeliveryOrdersUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) :
    InterceptableCoroutinesUseCase<AcceptDeliveryOrdersUseCase.RequestValues, OrderTask>() {



    /**
     * The nullable task from the data source is returned unchanged. Logging happens before the
     * post, so the attempt is recorded even if the call throws.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("Accept delivery orders ${requestValues!!.taskType}  ${requestValues.deliveryAcceptOrders.orders}")
        return dataSource.postAcceptOrdersDelivery(requestValues.taskType, requestValues.deliveryAcceptOrders)
    }

    data class RequestValues(
        val taskType: OrderTaskType,
        val deliveryAcceptOrders: DeliveryOrdersForm
    ) : BaseCoroutinesUseCase.RequestValues
}
