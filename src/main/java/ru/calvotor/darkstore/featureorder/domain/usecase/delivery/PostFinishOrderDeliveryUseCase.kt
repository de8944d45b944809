/*
 * Finishes a delivery task. The task id, order id and location are sent to the order data source,
 * and the OrderTask it returns, or null, is passed back. The class keeps no state between calls.
 * Each run writes one log line and makes one data source call. The error interceptor and analytics
 * are only exposed as overrides required by the base class.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery

import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class PostFinishOrderDeliveryUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<
        PostFinishOrderDeliveryUseCase.RequestValues, OrderTask
        >() {

    // Whatever postOrderDeliveryFinish returns is returned unchanged, so a null result reaches the
    // caller as is.
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("Finish DELIVERY task: ${requestValues.taskId} order: ${requestValues.orderId} location: ${requestValues.locationDetails}")
        return dataSource.postOrderDeliveryFinish(
            requestValues.taskId,
            requestValues.orderId,
            requestValues.locationDetails
        )
    }

    // The location is non-null here, so a finish request cannot be built without one, unlike the
    // start request.
    data class RequestValues(
        val taskId: String,
        val orderId: String,
        val locationDetails: LocationDetails,
    ) : BaseCoroutinesUseCase.RequestValues
}
