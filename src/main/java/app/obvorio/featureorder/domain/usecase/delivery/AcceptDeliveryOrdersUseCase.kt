/*
 * Sends the delivery orders chosen for acceptance, together with the task type, to
 * OrderDataSource.postAcceptOrdersDelivery and returns the OrderTask that it gives back. The error
 * interceptor and analytics are handed to InterceptableCoroutinesUseCase.
 */
package app.obvorio.featureorder.domain.usecase.delivery

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.delivery.DeliveryOrdersForm
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class AcceptDeliveryOrdersUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<AcceptDeliveryOrdersUseCase.RequestValues, OrderTask>() {

    override suspend fun run(requestValues: RequestValues): OrderTask {
        // Logs the task type and the list of orders before the request is made.
        Log.dr("Accept delivery orders ${requestValues.taskType}  ${requestValues.deliveryAcceptOrders.orders}")
        return dataSource.postAcceptOrdersDelivery(requestValues.taskType, requestValues.deliveryAcceptOrders)
    }

    /**
     * Holds the task type and the form with the orders to accept.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val deliveryAcceptOrders: DeliveryOrdersForm
    ) : BaseCoroutinesUseCase.RequestValues
}
