/*
 * Adds a product to a supply task: run logs the task and product ids through Log.dr, then passes
 * the task id and the whole ProductRecordInfo to SupplyDataSource and returns the SupplyTask it
 * yields.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.ProductRecordInfo
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostSupplyTaskAddProductUseCase
    @Inject
    constructor(
        private val dataSource: SupplyDataSource,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics,
    ) : InterceptableCoroutinesUseCase<PostSupplyTaskAddProductUseCase.RequestValues, SupplyTask>() {
        override suspend fun run(requestValues: RequestValues): SupplyTask? {
            // The log line is written before the request, so it appears even when the data-source
            // call fails or returns null.
            Log.dr("Add product to supply taskId: ${requestValues.taskId} productId: ${requestValues.product.productId}")
            return dataSource.postSupplyTaskAddProduct(
                taskId = requestValues.taskId,
                product = requestValues.product,
            )
        }

        // The full ProductRecordInfo is forwarded, not just its productId.
        data class RequestValues(
            val taskId: String,
            val product: ProductRecordInfo,
        ) : BaseCoroutinesUseCase.RequestValues
    }
