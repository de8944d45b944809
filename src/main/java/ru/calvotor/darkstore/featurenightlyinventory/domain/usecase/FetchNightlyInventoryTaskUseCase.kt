/*
 * Loads one nightly inventory task by id through
 * NightlyInventoryRepository.fetchNightlyInventoryTask. The task is returned unchanged, after the
 * requested id has been logged.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository

class FetchNightlyInventoryTaskUseCase(
        private val repository: NightlyInventoryRepository,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FetchNightlyInventoryTaskUseCase.RequestValues, NightlyInventoryTask>() {

    override suspend fun run(requestValues: RequestValues): NightlyInventoryTask {
        Log.dr("FetchNightlyInventoryTaskUseCase, taskId: ${requestValues.taskId}")
        // run catches nothing, so any exception from the repository propagates out of run.
        return repository.fetchNightlyInventoryTask(taskId = requestValues.taskId)
    }

    /**
     * Holds only the id and gives it no default, so every call must name a task.
     */
    data class RequestValues(
            val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
