/*
 * Refuses one order on behalf of an admin at a given task stage and returns the order group that
 * the data source reports after the refusal.
 */
package app.obvorio.featureorder.domain.usecase.admin

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdmin
import app.obvorio.featureorder.domain.model.delivery.DeliveryOrdersForm
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class RefuseOrderAdminUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<RefuseOrderAdminUseCase.RequestValues, OrderGroupAdmin>() {

    override suspend fun run(requestValues: RequestValues): OrderGroupAdmin? {
        Log.dr("Refuse Admin ${requestValues.stage} orderId: ${requestValues.orderId}")
        // The single orderId is wrapped in a one-element list inside DeliveryOrdersForm, so each
        // call refuses exactly one order. The stage is passed separately, and a null result from
        // the data source is returned unchanged.
        return dataSource.postRefuseOrderAdmin(
            requestValues.stage,
            DeliveryOrdersForm(listOf(requestValues.orderId)),
        )
    }

    data class RequestValues(
        val stage: OrderTaskType,
        val orderId: String,
    ) : BaseCoroutinesUseCase.RequestValues
}
