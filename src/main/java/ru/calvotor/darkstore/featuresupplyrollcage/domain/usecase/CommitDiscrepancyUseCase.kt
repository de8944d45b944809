/*
 * Commits the discrepancy of a roll-cage task. It logs the task id, calls
 * commitRollCageDiscrepancy on the repository and returns the resulting task as is.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository

class CommitDiscrepancyUseCase(
    private val repository: SupplyRollCageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<CommitDiscrepancyUseCase.RequestValues,
    SupplyRollCageTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyRollCageTask {
        Log.dr("SaveDiscrepancyUseCase, taskId:" + requestValues.taskId)

        // Repository exceptions are not caught here, so they leave run unchanged.
        return repository.commitRollCageDiscrepancy(requestValues.taskId)
    }

    /**
     * Carries only the task id, the sole argument the commit call takes.
     */
    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
}
