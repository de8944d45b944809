/*
 * Loads one roll-cage supply task by its id. run logs the id and passes it straight to the
 * repository, returning whatever task the repository gives back. The error interceptor and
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

class FetchRollCageTaskUseCase(
    private val repository: SupplyRollCageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
    ) : InterceptableCoroutinesUseCase<FetchRollCageTaskUseCase.RequestValues, SupplyRollCageTask>() {

    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
    /**
     * No check on taskId happens here, so an empty or unknown id reaches the repository as is, and
     * anything the repository throws leaves run uncaught.
     */
    override suspend fun run(requestValues: RequestValues): SupplyRollCageTask {
        Log.dr("FetchRollCageTaskUseCase, taskId: ${requestValues.taskId}")
        return repository.fetchSupplyRollCageTask(requestValues.taskId)
    }
}
