/*
 * Updates the consolidated container counts of a roll-cage supply task. The run method packs the
 * accounted and returned quantities into an EditConsolidatedContainer and passes it, with the task
 * id, to SupplyRollCageRepository, then returns the task it gets back.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.EditConsolidatedContainer
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository

class EditRollCageContainerInfoUseCase(
    private val repository: SupplyRollCageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<EditRollCageContainerInfoUseCase.RequestValues, SupplyRollCageTask>() {

    data class RequestValues(
        val taskId: String,
        val accountedQuantity: Int,
        val returnedQuantity: Int,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(
        requestValues: RequestValues,
    ): SupplyRollCageTask {
        Log.dr("EditRollCageProductUseCase, taskId:${requestValues.taskId}")

        return repository.editConsolidatedContainersInfo(
            requestValues.taskId,
            EditConsolidatedContainer(
                requestValues.accountedQuantity,
                requestValues.returnedQuantity,
            )
        )
    }
}
