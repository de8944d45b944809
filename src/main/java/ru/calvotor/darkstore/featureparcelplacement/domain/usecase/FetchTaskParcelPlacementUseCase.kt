/*
 * Loads one placement task by its id with a single call to repository.fetchTask and returns the
 * result as it comes. Unlike getTask, it gives one value, not a Flow. Only taskId is logged.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository

/**
 * User case which provides ParcelPlacementTask by taskId value
 */
class FetchTaskParcelPlacementUseCase(
    private val repository: ParcelPlacementRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FetchTaskParcelPlacementUseCase.RequestValues, ParcelPlacementTask>() {

    override suspend fun run(requestValues: RequestValues): ParcelPlacementTask {
        Log.dr("FetchTaskParcelPlacementUseCase taskId:${requestValues.taskId}")
        return repository.fetchTask(requestValues.taskId)
    }

    /**
     * The only field is taskId.
     */
    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
}
