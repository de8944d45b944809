package ru.calvotor.darkstore.featureorder.domain.usecase.delivery

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryOrdersForm
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

/**
 * Переносит заказ в конец очереди доставки: форма - id заказов задачи, где выбранный заказ стоит
 * последним.
 */
class PostDeliveryReorderUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostDeliveryReorderUseCase.RequestValues, OrderTask>() {

    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("Reorder DELIVERY task: ${requestValues.taskId} order: ${requestValues.orderId} orders: ${requestValues.deliveryOrderIds}")
        val orders = requestValues.deliveryOrderIds.filter { it != requestValues.orderId } + requestValues.orderId
        return dataSource.postReorderOrdersDelivery(requestValues.taskId, DeliveryOrdersForm(orders))
    }

    data class RequestValues(
        val taskId: String,
        val orderId: String,
        val deliveryOrderIds: ArrayList<String>
    ) : BaseCoroutinesUseCase.RequestValues
}
