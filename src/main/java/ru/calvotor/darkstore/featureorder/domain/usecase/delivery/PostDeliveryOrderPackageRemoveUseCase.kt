package ru.calvotor.darkstore.featureorder.domain.usecase.delivery

import kotlinx.coroutines.flow.Flow
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

/**
 * Сбрасывает принятый код упаковки заказа; запрос уходит при сборе потока.
 */
class PostDeliveryOrderPackageRemoveUseCase(
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor,
    private val dataSource: OrderDataSource
) : BaseFlowUseCase<PostDeliveryOrderPackageRemoveUseCase.RequestValues, OrderTask>() {

    override suspend fun run(requestValues: RequestValues): Flow<Response<OrderTask>> {
        Log.dr("Remove package: ${requestValues.packageId} order: ${requestValues.orderId}")
        return dataSource.postDeliveryOrderPackageRemove(requestValues.orderId, requestValues.packageId)
    }

    data class RequestValues(
        val orderId: String,
        val packageId: String
    ) : BaseFlowUseCase.RequestValues
}
