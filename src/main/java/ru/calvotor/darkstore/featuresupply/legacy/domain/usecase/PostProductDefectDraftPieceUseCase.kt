/*
 * Sends a per-piece defect draft for one product in a supply task. Task id, product id and the
 * defective piece count go in that order to SupplyDataSource.postSupplyProductDefectDraftPiece,
 * whose SupplyTask is returned.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostProductDefectDraftPieceUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostProductDefectDraftPieceUseCase.RequestValues, SupplyTask>() {

    override suspend fun run(requestValues: RequestValues) = dataSource.postSupplyProductDefectDraftPiece(
        requestValues.taskId,
        requestValues.productId,
        requestValues.withDefectedQuantity
    )

    /**
     * withDefectedQuantity is a plain Int with no range check here, so zero or negative counts
     * reach the data source as given.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
        val withDefectedQuantity: Int
    ) : BaseCoroutinesUseCase.RequestValues
}
