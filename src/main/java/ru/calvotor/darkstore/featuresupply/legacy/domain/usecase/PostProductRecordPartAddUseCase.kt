/*
 * Adds a part to one product's record inside a supply task: both ids go straight to
 * SupplyDataSource.addProductRecordPart, and the updated SupplyTask it returns is the result.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostProductRecordPartAddUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostProductRecordPartAddUseCase.RequestValues, SupplyTask>() {

    /**
     * Returns the data source's SupplyTask unchanged; nothing is validated or caught here, so
     * blank ids or a thrown error pass through as they are.
     */
    override suspend fun run(requestValues: RequestValues): SupplyTask =
        dataSource.addProductRecordPart(requestValues.taskId, requestValues.productId)

    data class RequestValues(val taskId: String, val productId: String) : BaseCoroutinesUseCase.RequestValues
}
