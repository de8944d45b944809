/*
 * Finishes a shipping task by sending a task id, location details and delivery shipping method to
 * the order data source, then returns the OrderTask it gives back. Callers build a RequestValues,
 * and run forwards it without changing any field.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.shipping

import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.shipping.DeliveryShippingMethod
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class PostShippingTaskFinishUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostShippingTaskFinishUseCase.RequestValues, OrderTask>() {

    /**
     * The input type named in the base class's first generic parameter; all three fields are
     * non-null and required.
     */
    data class RequestValues(
        val taskId: String,
        val locationDetails: LocationDetails,
        val shippingMethod: DeliveryShippingMethod
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Forwards each field by name and returns the result unchanged, so a null from
     * postTaskShippingFinish reaches the caller as null.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        // Runs before the data source call, so it is written even when that call fails.
        Log.dr("Shipping task finish: ${requestValues.taskId}  ${requestValues.shippingMethod}")
        return dataSource.postTaskShippingFinish(
            taskId = requestValues.taskId,
            locationDetails = requestValues.locationDetails,
            shippingMethod = requestValues.shippingMethod
        )
    }
}
