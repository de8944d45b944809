/*
 * Gives a stream of updates for one supply-defect task rather than a single snapshot. It extends
 * the base class variant without an error interceptor, so only analytics is overridden. run hands
 * back the repository's Flow for the given task id.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase

import kotlinx.coroutines.flow.Flow

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowWithoutInterceptorUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository

class GetTaskSupplyDefectFlowUpdatesUseCase constructor(
    private val repository: SupplyDefectRepository,
    override val analytics: Analytics
) : BaseFlowWithoutInterceptorUseCase<GetTaskSupplyDefectFlowUpdatesUseCase.RequestValues, SupplyDefectTask>() {

    /**
     * The returned Flow is passed through untouched. Its emissions, completion and errors are
     * whatever the repository's Flow produces when the caller collects it.
     */
    override suspend fun run(requestValues: RequestValues): Flow<SupplyDefectTask> {
        Log.dr("GetTaskSupplyDefectUseCase, taskId:" + requestValues.taskId)
        return repository.getTaskFlowUpdates(requestValues.taskId)
    }

    /**
     * This implements the RequestValues type of the flow base class, not the one from
     * BaseCoroutinesUseCase.
     */
    data class RequestValues(val taskId: String) : BaseFlowWithoutInterceptorUseCase.RequestValues
}
