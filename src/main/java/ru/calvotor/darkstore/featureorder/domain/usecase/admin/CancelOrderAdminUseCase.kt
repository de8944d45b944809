/*
 * Cancels an order from the admin side: the stage, order id and cancellation form from the request
 * are logged and forwarded to the order data source, and the OrderGroupAdmin it returns is the use
 * case result. The error interceptor and analytics are injected through the constructor and
 * exposed to the InterceptableCoroutinesUseCase base through overrides.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.admin

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm

class CancelOrderAdminUseCase(
        private val dataSource: OrderDataSource,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<CancelOrderAdminUseCase.RequestValues, OrderGroupAdmin>() {

    /**
     * stage is passed unchanged as the data source's stage argument and also prefixes the log
     * line; the cancellation form is forwarded under the name cancellationForm.
     */
    data class RequestValues(
            val stage: OrderTaskType,
            val orderId: String,
            val taskCancellationForm: TaskCancellationForm,
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * The return type is non-null, unlike the acceptance finish use case, so callers always
     * receive an OrderGroupAdmin when the call returns.
     */
    override suspend fun run(requestValues: RequestValues): OrderGroupAdmin {
        Log.dr("${requestValues.stage} order: ${requestValues.orderId}")
        return dataSource.postCancelOrderAdmin(
                stage = requestValues.stage,
                orderId = requestValues.orderId,
                cancellationForm = requestValues.taskCancellationForm,
        )
    }
}
