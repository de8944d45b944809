/*
 * Records a defective quantity for one product in a supply defect task and returns the
 * SupplyDefectTask that the repository gives back. A caller builds a RequestValues, and run hands
 * each of its fields by name to SupplyDefectRepository.upsertProductDefectiveQuantity, changing
 * none of them.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository

class UpsertDefectiveProductQuantityUseCase(
    private val repository: SupplyDefectRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<UpsertDefectiveProductQuantityUseCase.RequestValues, SupplyDefectTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyDefectTask {
        // Only the fixed use-case name is logged, so neither the task nor the product ids show up
        // in this log line.
        Log.dr("UpsertDefectiveProductQuantityUseCase")
        // No checks happen here: a zero or negative quantity or an outdated taskVersion reaches
        // the repository as given, and any exception it throws propagates out of run.
        return repository.upsertProductDefectiveQuantity(
            taskId = requestValues.taskId,
            productId = requestValues.productId,
            taskVersion = requestValues.taskVersion,
            quantity = requestValues.quantity,
            defectReasonId = requestValues.defectReasonId
        )
    }

    /**
     * Each request names one task, one product, the taskVersion it was built against, a count and
     * a single defectReasonId.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
        val taskVersion: Int,
        val quantity: Int,
        val defectReasonId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
