/*
 * Finishes one group of a shipping task by sending the task id, group id and location details to
 * the data source and returning the updated OrderTask it yields, or null. The
 * InterceptableCoroutinesUseCase base drives run with a RequestValues.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.shipping

import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class PostShippingGroupFinishUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostShippingGroupFinishUseCase.RequestValues, OrderTask>() {

    /**
     * The location travels in the same request as the ids, so the data source receives all three
     * in one call.
     */
    data class RequestValues(
        val taskId: String,
        val groupId: String,
        val locationDetails: LocationDetails
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): OrderTask? {
        // The log line embeds locationDetails through its toString, so whatever that prints ends
        // up in the log.
        Log.dr("Finish SHIPPING task: ${requestValues.taskId} group: ${requestValues.groupId} location: ${requestValues.locationDetails}")
        return dataSource.postTaskShippingGroupFinish(requestValues.taskId, requestValues.groupId, requestValues.locationDetails)
    }
}
