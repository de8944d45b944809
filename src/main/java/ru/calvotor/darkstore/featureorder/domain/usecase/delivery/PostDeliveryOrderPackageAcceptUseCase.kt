package ru.calvotor.darkstore.featureorder.domain.usecase.delivery

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

/**
 * Принимает упаковку заказа по отсканированному коду маркировки.
 */
class PostDeliveryOrderPackageAcceptUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostDeliveryOrderPackageAcceptUseCase.RequestValues, OrderTask>() {

    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("Accept package: ${requestValues.packageId} order: ${requestValues.orderId} idMark: ${requestValues.identificationMark}")
        return dataSource.postDeliveryOrderPackageAccept(
            requestValues.orderId,
            requestValues.packageId,
            requestValues.identificationMark
        )
    }

    data class RequestValues(
        val orderId: String,
        val packageId: String,
        val identificationMark: String
    ) : BaseCoroutinesUseCase.RequestValues
}
