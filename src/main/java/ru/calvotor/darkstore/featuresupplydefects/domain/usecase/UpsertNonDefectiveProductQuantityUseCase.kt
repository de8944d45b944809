/*
 * Marks one product in a supply defect task as reviewed with no defects and returns the
 * SupplyDefectTask that the repository gives back. run forwards the task id, product id and task
 * version from RequestValues to SupplyDefectRepository.setProductReviewWithoutDefects, with no
 * quantity or reason involved.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository

class UpsertNonDefectiveProductQuantityUseCase(
    private val repository: SupplyDefectRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<UpsertNonDefectiveProductQuantityUseCase.RequestValues, SupplyDefectTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyDefectTask {
        // Both ids are logged, which lets this call be matched to a specific product.
        Log.dr("UpsertNonDefectiveProductQuantityUseCase, taskId:${requestValues.taskId}  productId:${requestValues.productId}")
        // The three values pass through unchecked, so blank ids or an outdated version reach the
        // repository as given, and its exceptions propagate out of run.
        return repository.setProductReviewWithoutDefects(
            taskId = requestValues.taskId,
            productId = requestValues.productId,
            taskVersion = requestValues.taskVersion
        )
    }

    /**
     * The request holds only identifiers and a version, with no quantity field.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
        val taskVersion: Int
    ) : BaseCoroutinesUseCase.RequestValues
}
