/*
 * Adds a product, described by a ProductRecordInfo, to a supply task through SupplyDataSource and
 * returns the resulting SupplyTask. run first writes a debug log line with the task and product
 * ids and then delegates, so the line appears even if the data source call later fails.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostSupplyTaskAddProductUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
): InterceptableCoroutinesUseCase<PostSupplyTaskAddProductUseCase.RequestValues, SupplyTask>() {

    data class RequestValues(
        val taskId: String,
        val product: ProductRecordInfo,
    ): BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyTask {
        Log.dr("Add product to supply taskId: ${requestValues.taskId} productId: ${requestValues.product.productId}")
        return dataSource.postSupplyTaskAddProduct(requestValues.taskId, requestValues.product)
    }

}
