/*
 * Adds a product record part to a supply task through the data source and returns the task the
 * data source gives back. The class supplies the error interceptor and analytics that its use case
 * base class declares, and run only forwards the two ids.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostProductRecordPartAddUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostProductRecordPartAddUseCase.RequestValues, SupplyTask>() {

    /**
     * Ids are passed in task-then-product order with no blank or format check here, so any
     * validation is left to the data source.
     */
    override suspend fun run(requestValues: RequestValues): SupplyTask =
        dataSource.addProductRecordPart(requestValues.taskId,requestValues.productId)

    data class RequestValues(
        val taskId:String,
        val productId: String,
    ) : BaseCoroutinesUseCase.RequestValues
}
