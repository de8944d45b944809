/*
 * Records a product defect in a supply defect task using image ids and a list of parts, and
 * returns the SupplyDefectTask that the repository gives back. A caller builds a RequestValues,
 * and run passes every field to SupplyDefectRepository.upsertProductDefectiveWithPart unchanged.
 * Unlike the quantity-based use case, the request carries no quantity, only parts and images.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectProductPart
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository

class UpsertDefectiveProductWithPartUseCase(
    private val repository: SupplyDefectRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<UpsertDefectiveProductWithPartUseCase.RequestValues, SupplyDefectTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyDefectTask {
        // The log line carries the taskId but not the productId or the parts.
        Log.dr("UpsertDefectiveProductWithPartUseCase, taskId:${requestValues.taskId}")
        // imageIds and parts are passed on as the same list references, without copying, emptiness
        // checks or filtering, so an empty list reaches the repository as is, and any repository
        // exception propagates out of run.
        return repository.upsertProductDefectiveWithPart(
            taskId = requestValues.taskId,
            productId = requestValues.productId,
            taskVersion = requestValues.taskVersion,
            imageIds = requestValues.imageIds,
            defectReasonId = requestValues.defectReasonId,
            parts = requestValues.parts
        )
    }

    /**
     * taskVersion is sent with every write next to taskId and productId, and a single
     * defectReasonId applies to the whole list of parts.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
        val taskVersion: Int,
        val imageIds: List<String>,
        val defectReasonId: String,
        val parts: List<SupplyDefectProductPart>
    ) : BaseCoroutinesUseCase.RequestValues
}
