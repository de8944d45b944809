/*
 * Use case that reverts a product's review inside a supply defect task. It forwards the task id,
 * product id and task version to the repository and returns the updated task the repository
 * yields, so the caller can refresh its state.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository

class CancelProductReviewSupplyDefectUseCase(
    private val repository: SupplyDefectRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<CancelProductReviewSupplyDefectUseCase.RequestValues, SupplyDefectTask>() {

    /**
     * All three values reach the repository unchanged; taskVersion is not checked or adjusted
     * here.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
        val taskVersion: Int
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Logs the task and product ids first. Any exception from the repository leaves run without
     * being caught here.
     */
    override suspend fun run(requestValues: RequestValues): SupplyDefectTask {
        Log.dr("CancelProductReviewSupplyDefectUseCase, taskId:${requestValues.taskId}  productId:${requestValues.productId}")
        return repository.cancelProductReview(
            requestValues.taskId,
            requestValues.productId,
            requestValues.taskVersion
        )
    }
}
