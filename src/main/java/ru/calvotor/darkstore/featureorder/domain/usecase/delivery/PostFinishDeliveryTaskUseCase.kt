/*
 * Finishes a delivery task by its id alone. run logs the task id and location, then returns
 * whatever the data source's postTaskDeliveryFinish yields. It follows the same use case pattern
 * but lives in its own package tree and takes LocationDetails from the common domain package.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

class PostFinishDeliveryTaskUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostFinishDeliveryTaskUseCase.RequestValues, OrderTask>() {

    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("Finish DELIVERY task: ${requestValues.taskId} location: ${requestValues.locationDetails}")
        // Only the task id and location are sent; unlike the order-level finish, no order id is
        // included.
        return dataSource.postTaskDeliveryFinish(
            requestValues.taskId,
            requestValues.locationDetails
        )
    }

    /**
     * locationDetails is non-null, so finishing always needs a location.
     */
    data class RequestValues(
        val taskId: String,
        val locationDetails: LocationDetails
    ) : BaseCoroutinesUseCase.RequestValues
}
