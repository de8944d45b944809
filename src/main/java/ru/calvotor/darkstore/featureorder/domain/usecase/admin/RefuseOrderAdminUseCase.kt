/*
 * Refuses an order at a given task stage from the admin side. The stage goes to the data source
 * unchanged, and the single order id is sent inside a delivery orders form. Unlike the dictionary
 * lookup, no stage is filtered here: every OrderTaskType value is passed on to the data source.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.admin

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryOrdersForm
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class RefuseOrderAdminUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<RefuseOrderAdminUseCase.RequestValues, OrderGroupAdmin>() {
    data class RequestValues(
        val stage: OrderTaskType,
        val orderId: String
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): OrderGroupAdmin {
        Log.dr("Refuse Admin ${requestValues.stage} orderId: ${requestValues.orderId}")
        // The form holds a list, but each call sends exactly one id; for example, orderId "A1"
        // becomes a one-element list containing "A1".
        return dataSource.postRefuseOrderAdmin(
            requestValues.stage,
            DeliveryOrdersForm(listOf(requestValues.orderId))
        )
    }
}
