/*
 * Sends the finish of one shipping group within a task to the order data source, along with the
 * location details, and returns the task it gets back. The use case base class runs it with a
 * RequestValues. The constructor supplies the data source, plus the error interceptor and
 * analytics that the base class declares.
 */
package app.obvorio.featureorder.domain.usecase.shipping

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.location.LocationDetails
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

class PostShippingGroupFinishUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) :
    InterceptableCoroutinesUseCase<PostShippingGroupFinishUseCase.RequestValues, OrderTask>() {

    /**
     * Input for one call: the task, the group being finished in it, and the location details sent
     * with the finish.
     */
    data class RequestValues(
        val taskId: String,
        val groupId: String,
        val locationDetails: LocationDetails
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Passes the three values on unchanged in the order task, group, location, and returns the
     * data source's result as is; the result type allows null.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("Finish SHIPPING task: ${requestValues.taskId} group: ${requestValues.groupId} location: ${requestValues.locationDetails}")
        return dataSource.postTaskShippingGroupFinish(
            requestValues.taskId, requestValues.groupId, requestValues.locationDetails
        )
    }

}
