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

/**
 * Finishes a whole delivery task. PostFinishOrderDeliveryUseCase finishes a single order inside a
 * task and needs an order id as well.
 */
class PostFinishDeliveryTaskUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    private val errorInterceptor: ErrorInterceptor,
    private val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostFinishDeliveryTaskUseCase.RequestValues, OrderTask>() {

    override fun getAnalytics(): Analytics = analytics
    override fun getErrorInterceptor(): ErrorInterceptor = errorInterceptor

    /**
     * A location is required here, unlike the start request where it may be null. The result is
     * whatever OrderTask the data source returns.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.dr("Finish DELIVERY task: ${requestValues.taskId} location: ${requestValues.locationDetails}")
        return dataSource.postTaskDeliveryFinish(
            requestValues.taskId,
            requestValues.locationDetails
        )
    }

    data class RequestValues(
        val taskId: String,
        val locationDetails: LocationDetails
    ) : BaseCoroutinesUseCase.RequestValues
}
