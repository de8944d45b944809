/*
 * Posts a discrepancy for one supply task. run hands the task id to
 * SupplyDataSource.postSupplyTaskDiscrepancy and returns the SupplyTaskDiscrepancy unchanged. The
 * error interceptor and analytics are injected overrides of what InterceptableCoroutinesUseCase
 * declares.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTaskDiscrepancy
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostSupplyTaskDiscrepancyUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostSupplyTaskDiscrepancyUseCase.RequestValues, SupplyTaskDiscrepancy>() {

    override suspend fun run(
        requestValues: RequestValues
    ): SupplyTaskDiscrepancy {
        return dataSource.postSupplyTaskDiscrepancy(
            requestValues.taskId
        )
    }

    /**
     * Only the task id is sent, and unlike the cancel and finish use cases, this one writes no log
     * line.
     */
    data class RequestValues(
        val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
