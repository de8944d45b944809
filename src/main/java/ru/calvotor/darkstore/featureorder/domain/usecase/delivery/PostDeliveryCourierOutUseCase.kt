/*
 * Marks a delivery task as dispatched to a courier by posting the chosen delivery parameters for
 * the task id, returning the updated task or null. This use case has no error interceptor and
 * extends the plain coroutines base.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.delivery

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryTypeFrom
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class PostDeliveryCourierOutUseCase(
    private val dataSource: OrderDataSource,
    override val analytics: Analytics
) :
    BaseCoroutinesUseCase<PostDeliveryCourierOutUseCase.RequestValues, OrderTask>() {


    override suspend fun run(requestValues: RequestValues): OrderTask? {
        // The delivery method name is logged before posting, so a failed post still leaves a
        // record of the attempted method.
        Log.dr("post Dispatched task: ${requestValues!!.taskId} value: ${requestValues.params.deliveryMethod.name}")
        return dataSource.postOrderDeliveryDispatched(
            requestValues.taskId,
            requestValues.params
        )
    }

    data class RequestValues(
        val taskId: String,
        val params: DeliveryTypeFrom
    ) : BaseCoroutinesUseCase.RequestValues
}
