/*
 * Finishes a whole shipping task and returns the resulting task. It posts the task id, the
 * location details and the chosen shipping method to the order data source. The use case base
 * class runs it with a RequestValues that the caller builds. The constructor supplies the data
 * source, plus the error interceptor and analytics that the base class declares.
 */
package app.obvorio.featureorder.domain.usecase.shipping

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.location.LocationDetails
import app.obvorio.featureorder.domain.model.shipping.DeliveryShippingMethod
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

class PostShippingTaskFinishUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) :
    InterceptableCoroutinesUseCase<PostShippingTaskFinishUseCase.RequestValues, OrderTask>() {

    /**
     * Unlike the group finish input, this one has no group id and adds the shipping method that is
     * sent with the finish.
     */
    data class RequestValues(
        val taskId: String,
        val locationDetails: LocationDetails,
        val shippingMethod: DeliveryShippingMethod
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Returns the data source's result as is; the result type allows null.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("Shipping task finish: ${requestValues.taskId}  ${requestValues.shippingMethod}")

        return dataSource.postTaskShippingFinish(
            requestValues.taskId,
            requestValues.locationDetails,
            requestValues.shippingMethod
        )
    }

}
