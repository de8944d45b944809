/*
 * Starts a delivery task of a given type. The request is logged, then the type, task id and
 * optional location go to the order data source, and the OrderTask it returns, or null, is
 * returned. No order id is involved, so the task id alone identifies what is started.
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
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class PostStartDeliveryTaskUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<
        PostStartDeliveryTaskUseCase.RequestValues, OrderTask>() {
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr(
            "${requestValues.taskType} task: ${requestValues.taskId} location: ${requestValues.locationDetails}",
        )
        // The data source takes the type before the id, the reverse of the RequestValues field
        // order. Reading each argument by property name keeps them matched.
        return dataSource.postDeliveryTaskStart(
            requestValues.taskType,
            requestValues.taskId,
            requestValues.locationDetails,
        )
    }

    data class RequestValues(
        val taskId: String,
        val taskType: OrderTaskType,
        val locationDetails: LocationDetails?,
    ) : BaseCoroutinesUseCase.RequestValues
}
