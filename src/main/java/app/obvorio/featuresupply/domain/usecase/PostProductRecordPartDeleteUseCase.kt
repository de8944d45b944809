/*
 * Removes one part, picked by its position, from a product's record in a supply task and returns
 * the task the data source gives back. It follows the same pattern as the add use case, with a
 * part index added to the request.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostProductRecordPartDeleteUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostProductRecordPartDeleteUseCase.RequestValues, SupplyTask>() {

    /**
     * partIndex is forwarded as is, with no check for negative or out-of-range values. For
     * example, passing 3 when the record has two parts is left for the data source to handle.
     */
    override suspend fun run(requestValues: RequestValues): SupplyTask =
        dataSource.deleteProductRecordPartItem(requestValues.taskId,requestValues.productId,requestValues.partIndex)

    data class RequestValues(
        val taskId:String,
        val productId: String,
        val partIndex: Int,
    ) : BaseCoroutinesUseCase.RequestValues
}
