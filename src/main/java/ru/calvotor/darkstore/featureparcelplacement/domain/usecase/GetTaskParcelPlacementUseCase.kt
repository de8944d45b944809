/*
 * Exposes one parcel placement task, looked up by id, as a Flow of nullable task values rather
 * than a single result. Unlike the other use cases in this package, it extends a flow base class
 * and takes no error interceptor, only analytics.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.usecase

import kotlinx.coroutines.flow.Flow

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowWithoutInterceptorUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository

class GetTaskParcelPlacementUseCase(
    private val repository: ParcelPlacementRepository,
    override val analytics: Analytics
) : BaseFlowWithoutInterceptorUseCase<GetTaskParcelPlacementUseCase.RequestValues, ParcelPlacementTask?>() {
    data class RequestValues(
        val taskId: String
    ) : BaseFlowWithoutInterceptorUseCase.RequestValues

    /**
     * run returns the repository's Flow as it is, without collecting or transforming it. Consumers
     * must handle null emissions, because the element type is nullable.
     */
    override suspend fun run(requestValues: RequestValues): Flow<ParcelPlacementTask?> {
        Log.dr("GetTaskParcelPlacementUseCase, taskId:${requestValues.taskId}")
        return repository.getTask(taskId = requestValues.taskId)
    }
}
