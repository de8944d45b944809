/*
 * Exposes one roll-cage task, looked up by its id, as a Flow from the repository. Its flow base
 * class takes no error interceptor, unlike the evaluation reasons use case.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import kotlinx.coroutines.flow.Flow

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowWithoutInterceptorUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository

class GetRollCageTaskUseCase(
    private val repository: SupplyRollCageRepository,
    override val analytics: Analytics
) : BaseFlowWithoutInterceptorUseCase<GetRollCageTaskUseCase.RequestValues, SupplyRollCageTask>() {

    data class RequestValues(val taskId: String) : BaseFlowWithoutInterceptorUseCase.RequestValues

    /**
     * Logs the id and returns the repository's Flow as is; this method does not collect or
     * transform it.
     */
    override suspend fun run(requestValues: RequestValues): Flow<SupplyRollCageTask> {
        Log.dr("GetRollCageTaskUseCase, taskId: ${requestValues.taskId}")
        return repository.getSupplyRollCageTask(requestValues.taskId)
    }
}
