/*
 * Finishes one parcel placement task. run takes a RequestValues holding the task id, hands that id
 * to the repository's finishTask, and returns the ParcelPlacementTask it yields. The error
 * interceptor and analytics are held only to override members that InterceptableCoroutinesUseCase
 * declares.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository

class FinishTaskParcelPlacementUseCase(
    private val repository: ParcelPlacementRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FinishTaskParcelPlacementUseCase.RequestValues, ParcelPlacementTask>() {
    /**
     * Carries only the task id. As a data class it gets value equality and a toString that lists
     * the id.
     */
    data class RequestValues(
        val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): ParcelPlacementTask {
        Log.dr("FinishTaskParcelPlacementUseCase, taskId:${requestValues.taskId}")
        // The repository's result is returned unchanged, and nothing here catches exceptions from
        // finishTask, so they propagate out of run.
        return repository.finishTask(taskId = requestValues.taskId)
    }
}
