/*
 * Deletes one part from a product's record in a supply task by passing the task id, product id and
 * part index to SupplyDataSource.deleteProductRecordPartItem, and returns the SupplyTask it gives
 * back.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostProductRecordPartDeleteUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostProductRecordPartDeleteUseCase.RequestValues, SupplyTask>() {

    /**
     * Arguments go in task, product, index order, and the data source's result or error is not
     * altered here.
     */
    override suspend fun run(requestValues: RequestValues): SupplyTask =
        dataSource.deleteProductRecordPartItem(requestValues.taskId, requestValues.productId, requestValues.partIndex)

    /**
     * partIndex is not range-checked here, so any value reaches the data source.
     */
    data class RequestValues(val taskId: String, val productId: String, val partIndex: Int) : BaseCoroutinesUseCase.RequestValues
}
