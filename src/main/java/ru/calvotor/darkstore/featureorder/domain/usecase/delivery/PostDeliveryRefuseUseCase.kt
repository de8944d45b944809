package ru.calvotor.darkstore.featureorder.domain.usecase.delivery

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryOrdersForm
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

/**
 * Отказ от одного заказа задачи: форма с его id уходит под тип задачи, в ответ - обновлённая задача.
 */
class PostDeliveryRefuseUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostDeliveryRefuseUseCase.RequestValues, OrderTask>() {

    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("Refuse ${requestValues.type} order: ${requestValues.orderId}")
        return dataSource.postRefuseOrdersDelivery(
            requestValues.type,
            DeliveryOrdersForm(listOf(requestValues.orderId))
        )
    }

    data class RequestValues(
        val type: OrderTaskType,
        val orderId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
