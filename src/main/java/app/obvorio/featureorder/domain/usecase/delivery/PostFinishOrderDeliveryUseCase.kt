/*
 * Finishes the delivery of one order within a task. run logs the task id, order id and location,
 * then passes all three to the data source's postOrderDeliveryFinish and returns the OrderTask it
 * gives back. RequestValues carries those inputs and implements
 * BaseCoroutinesUseCase.RequestValues, the input type the InterceptableCoroutinesUseCase parent
 * expects.
 */
package app.obvorio.featureorder.domain.usecase.delivery

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.location.LocationDetails
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

class PostFinishOrderDeliveryUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    errorInterceptor: ErrorInterceptor,
    analytics: Analytics
) : InterceptableCoroutinesUseCase<PostFinishOrderDeliveryUseCase.RequestValues, OrderTask>() {

    /**
     * The constructor takes these as plain parameters, not properties, so these overrides are what
     * hand them to the parent class.
     */
    override val analytics: Analytics = analytics
    override val errorInterceptor: ErrorInterceptor = errorInterceptor

    /**
     * Exceptions from the data source are not caught here.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.dr("Finish DELIVERY task: ${requestValues.taskId} order: ${requestValues.orderId} location: ${requestValues.locationDetails}")
        return dataSource.postOrderDeliveryFinish(
            requestValues.taskId,
            requestValues.orderId,
            requestValues.locationDetails
        )
    }

    /**
     * locationDetails is non-null, so a finish cannot be built without a location, unlike the
     * start request.
     */
    data class RequestValues(
        val taskId: String,
        val orderId: String,
        val locationDetails: LocationDetails
    ) : BaseCoroutinesUseCase.RequestValues
}
