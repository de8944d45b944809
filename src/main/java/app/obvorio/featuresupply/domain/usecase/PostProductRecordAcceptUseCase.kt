/*
 * Marks one product record in a supply task as accepted by forwarding the task id and product id
 * to the data source. It then returns the SupplyTask that call yields, the same shape as the box
 * acceptance use case.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostProductRecordAcceptUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostProductRecordAcceptUseCase.RequestValues, SupplyTask>() {

    /**
     * Argument order matters, since both ids are String and a swap of taskId and productId would
     * still compile. The result and any exception pass through unchanged.
     */
    override suspend fun run(requestValues: RequestValues): SupplyTask =
        dataSource.postProductRecordAccepted(requestValues.taskId, requestValues.productId)

    /**
     * Holds the two ids, and as a data class, requests with equal ids compare equal.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
