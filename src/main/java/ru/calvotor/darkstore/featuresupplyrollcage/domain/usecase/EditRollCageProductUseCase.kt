/*
 * Sends one product's list of SupplyRollCageProductPart entries, for one task, to
 * SupplyRollCageRepository.editRollCageProduct and returns the task the repository gives back.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProductPart
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository

class EditRollCageProductUseCase(
    private val repository: SupplyRollCageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<EditRollCageProductUseCase.RequestValues, SupplyRollCageTask>() {

    /**
     * A product is addressed by taskId plus productId. The parts list is forwarded exactly as the
     * caller built it, an empty list included, with no check in this use case.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
        val parts: List<SupplyRollCageProductPart>,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(
        requestValues: RequestValues,
    ): SupplyRollCageTask {
        Log.dr("EditRollCageProductUseCase, taskId:${requestValues.taskId}")

        // Only taskId reaches the log line before this call, so productId and parts never appear
        // in that log output.
        return repository.editRollCageProduct(
            requestValues.taskId,
            requestValues.productId,
            requestValues.parts,
        )
    }
}
