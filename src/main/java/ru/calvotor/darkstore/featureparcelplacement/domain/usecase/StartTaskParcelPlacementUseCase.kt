/*
 * Starts one parcel placement task by id. run passes the id from RequestValues to the repository's
 * startTask and returns the ParcelPlacementTask it yields. Its shape matches the finish and
 * suspend use cases; they differ only in which repository method is called.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository

class StartTaskParcelPlacementUseCase(
    private val repository: ParcelPlacementRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<StartTaskParcelPlacementUseCase.RequestValues, ParcelPlacementTask>() {
    /**
     * Holds only the id of the task to start.
     */
    data class RequestValues(
        val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): ParcelPlacementTask {
        Log.dr("StartTaskParcelPlacementUseCase, taskId:${requestValues.taskId}")
        // Exceptions from startTask are not caught here, so they propagate out of run.
        return repository.startTask(taskId = requestValues.taskId)
    }
}
