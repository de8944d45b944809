/*
 * Suspends a parcel placement task by id. run passes the id to the repository's suspendTask and
 * returns the resulting task. Like the start and finish use cases, it extends
 * InterceptableCoroutinesUseCase and supplies the error interceptor and analytics that the base
 * class declares.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository

class SuspendTaskUseCase(
    private val repository: ParcelPlacementRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<SuspendTaskUseCase.RequestValues, ParcelPlacementTask>() {
    /**
     * This is its own nested type, so instances cannot be swapped with start or finish requests,
     * even though each holds only a task id.
     */
    data class RequestValues(
        val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): ParcelPlacementTask {
        Log.dr("SuspendTaskUseCase, taskId:${requestValues.taskId}")
        // The result is returned unchanged, and failures from suspendTask propagate out of run.
        return repository.suspendTask(requestValues.taskId)
    }
}
