/*
 * Finishes a roll-cage supply task. run logs the task id and passes it to the repository's
 * finishRollCageTask, returning the task the repository gives back. The error interceptor and
 * analytics are only handed up to the inherited base use case.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository

class FinishRollCageTaskUseCase(
    private val repository: SupplyRollCageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<FinishRollCageTaskUseCase.RequestValues, SupplyRollCageTask>() {

    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
    /**
     * The id is not checked here, so an empty or unknown id goes to the repository unchanged.
     */
    override suspend fun run(requestValues: RequestValues): SupplyRollCageTask {
        Log.dr("FinishRollCageTaskUseCase, taskId:" + requestValues.taskId)
        return repository.finishRollCageTask(requestValues.taskId)
    }
}
