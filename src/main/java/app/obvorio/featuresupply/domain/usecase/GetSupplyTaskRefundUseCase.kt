/*
 * Fetches the refund view of one supply task by id. It returns it as a SupplyTask, the same model
 * type that GetSupplyTaskUseCase returns.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class GetSupplyTaskRefundUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetSupplyTaskRefundUseCase.RequestValues, SupplyTask>() {

    /**
     * No check is made on taskId here, so even an empty id goes straight to the data source, and
     * its result or exception comes back unchanged.
     */
    override suspend fun run(requestValues: RequestValues): SupplyTask =
        dataSource.getSupplyTaskRefund(requestValues.taskId)

    /**
     * Carries only the task id, and as a data class two requests with the same id are equal.
     */
    data class RequestValues(
        val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
