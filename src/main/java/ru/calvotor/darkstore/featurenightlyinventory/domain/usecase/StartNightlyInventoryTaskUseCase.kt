/*
 * Starts a nightly inventory task by its id through the repository and returns the task the
 * repository gives back. It runs as a suspend use case built on InterceptableCoroutinesUseCase,
 * and it supplies that base class with the injected error interceptor and analytics.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository

class StartNightlyInventoryTaskUseCase(
    private val repository: NightlyInventoryRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<StartNightlyInventoryTaskUseCase.RequestValues, NightlyInventoryTask>() {

    data class RequestValues(
        val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Logs the id, then returns the repository's result as it is. This method catches no exception
     * from the repository call.
     */
    override suspend fun run(requestValues: RequestValues): NightlyInventoryTask {
        Log.dr("StartNightlyInventoryTaskUseCase, taskId:${requestValues.taskId}")
        return repository.startNightlyInventoryTask(requestValues.taskId)
    }
}
