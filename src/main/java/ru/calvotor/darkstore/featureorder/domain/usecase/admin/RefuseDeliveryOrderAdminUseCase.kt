/*
 * Refuses a delivery order from the admin side. The order id and the optional order part id are
 * wrapped in a refuse form and posted through the order data source. The admin order group the
 * data source returns is passed back unchanged.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.admin

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.admin.AdminDeliveryOrderRefuseForm
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin

class RefuseDeliveryOrderAdminUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<RefuseDeliveryOrderAdminUseCase.RequestValues, OrderGroupAdmin>() {
    /**
     * orderPartId may be null and is put into the form as is; this class does not check that it
     * belongs to orderId. Only orderId is logged in run.
     */
    data class RequestValues(
        val orderId: String,
        val orderPartId: String?
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): OrderGroupAdmin {
        Log.dr("Refuse Admin delivery orderId: ${requestValues.orderId}")

        return dataSource.postRefuseDeliveryOrderAdmin(
            AdminDeliveryOrderRefuseForm(requestValues.orderId, requestValues.orderPartId)
        )
    }
}
