/*
 * Sets the document number of a roll-cage supply task through SupplyRollCageRepository and returns
 * the updated task the repository sends back.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository

class EditDocumentNumberUseCase(
    private val repository: SupplyRollCageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<EditDocumentNumberUseCase.RequestValues, SupplyRollCageTask>() {

    /**
     * Both strings travel unchanged from the caller to the repository; nothing here trims them or
     * rejects empty values.
     */
    data class RequestValues(
        val taskId: String,
        val documentNumber: String,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(
        requestValues: RequestValues,
    ): SupplyRollCageTask {
        Log.dr("EditRollCageProductUseCase, taskId:${requestValues.taskId}")

        // Arguments go in the order taskId, then documentNumber. Both are plain strings, so
        // swapping them would still compile. Any exception from the repository leaves run
        // uncaught.
        return repository.editDocumentNumber(
            requestValues.taskId,
            requestValues.documentNumber,
        )
    }
}
