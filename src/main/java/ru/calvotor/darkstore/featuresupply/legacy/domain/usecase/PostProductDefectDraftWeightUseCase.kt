/*
 * Weight-based counterpart of the per-piece defect draft. Instead of a count, it forwards a list
 * of gram weights to SupplyDataSource.postSupplyProductDefectDraftWeight and returns the resulting
 * SupplyTask.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostProductDefectDraftWeightUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostProductDefectDraftWeightUseCase.RequestValues, SupplyTask>() {

    override suspend fun run(requestValues: RequestValues) = dataSource.postSupplyProductDefectDraftWeight(
        requestValues.taskId,
        requestValues.productId,
        requestValues.withDefectedWeightsInGrams
    )

    /**
     * Each entry is one weight in grams. For example, listOf(250, 310) sends two weights, 250 g
     * and 310 g. An empty list is forwarded unchanged.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
        val withDefectedWeightsInGrams: List<Int>
    ) : BaseCoroutinesUseCase.RequestValues
}
