/*
 * Starts a delivery task of a given OrderTaskType. run logs the type, task id and location, then
 * forwards them to the data source's postDeliveryTaskStart and returns the resulting OrderTask.
 * The error interceptor and analytics are injected directly as overriding constructor properties
 * of InterceptableCoroutinesUseCase, which takes RequestValues as its input.
 */
package app.obvorio.featureorder.domain.usecase.delivery

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.location.LocationDetails
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

class PostStartDeliveryTaskUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostStartDeliveryTaskUseCase.RequestValues, OrderTask>() {

    override suspend fun run(requestValues: RequestValues): OrderTask {
        // The log line starts with the task type's string form, and a null location is printed as
        // null.
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} location: ${requestValues.locationDetails}")
        // taskType comes first here, while RequestValues declares taskId first.
        return dataSource.postDeliveryTaskStart(
            requestValues.taskType,
            requestValues.taskId,
            requestValues.locationDetails
        )
    }

    /**
     * locationDetails is nullable, so a start may be posted without a location, and the null is
     * passed on unchanged.
     */
    data class RequestValues(
        val taskId: String,
        val taskType: OrderTaskType,
        val locationDetails: LocationDetails?
    ) : BaseCoroutinesUseCase.RequestValues
}
