/*
 * Exposes one nightly inventory task as a Flow, looked up by task id. run logs the id and hands
 * back the repository's Flow for that task.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import kotlinx.coroutines.flow.Flow

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowWithoutInterceptorUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository

class GetNightlyInventoryTaskUseCase(
    private val repository: NightlyInventoryRepository,
    override val analytics: Analytics
) :
    BaseFlowWithoutInterceptorUseCase<GetNightlyInventoryTaskUseCase.RequestValues, NightlyInventoryTask>() {

    override suspend fun run(requestValues: RequestValues): Flow<NightlyInventoryTask> {
        Log.dr("GetNightlyInventoryTaskUseCase, taskId: " + requestValues.taskId)
        // The Flow is returned without being collected or transformed, so any emissions and errors
        // reach whoever collects it.
        return repository.getNightlyInventoryTask(requestValues.taskId)
    }

    data class RequestValues(val taskId: String) : BaseFlowWithoutInterceptorUseCase.RequestValues
}
