/*
 * Sends an admin cancellation for one order's task at a given stage to the order data source, and
 * returns the updated order group that the data source gives back. run logs the stage and order
 * id, then passes all three request fields unchanged to postCancelOrderAdmin.
 */
package app.obvorio.featureorder.domain.usecase.admin

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdmin
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.model.task.TaskCancellationForm
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

/**
 * Скасувати завдання
 */
class CancelOrderAdminUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<CancelOrderAdminUseCase.RequestValues, OrderGroupAdmin>() {

    override suspend fun run(requestValues: RequestValues): OrderGroupAdmin {
        Log.dr("${requestValues.stage} order: ${requestValues.orderId}")
        return dataSource.postCancelOrderAdmin(
            requestValues.stage,
            requestValues.orderId,
            requestValues.taskCancellationForm
        )
    }

    /**
     * Holds the stage, the order id and the filled cancellation form. As a data class, two
     * requests with equal fields compare equal.
     */
    data class RequestValues(
        val stage: OrderTaskType,
        val orderId: String,
        val taskCancellationForm: TaskCancellationForm
    ) : BaseCoroutinesUseCase.RequestValues
}
