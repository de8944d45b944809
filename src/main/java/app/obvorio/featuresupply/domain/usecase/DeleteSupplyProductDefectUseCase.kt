/*
 * Removes one product's defect record from a supply task through the data source. It returns the
 * SupplyTask that the data source gives back, so a caller gets the task's new state from the
 * result instead of reloading it.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

internal class DeleteSupplyProductDefectUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<DeleteSupplyProductDefectUseCase.RequestValues, SupplyTask>() {
    /**
     * Both ids go to the data source unchanged, and no check for blank or unknown ids is made
     * here.
     */
    data class RequestValues(val taskId: String, val productId: String) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyTask {
        return dataSource.deleteSupplyTaskProductDefect(
            taskId = requestValues.taskId,
            productId = requestValues.productId
        )
    }
}
