/*
 * Fetches the active parcel placement tasks in their compact form. The use case needs no input, so
 * it is typed on EmptyRequestValues and run ignores its argument. The list comes straight from the
 * repository, in whatever order and filtering the repository applies.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementCompactTask
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository

class GetActiveTasksParcelPlacementUseCase(
    private val repository: ParcelPlacementRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, List<ParcelPlacementCompactTask>>() {
    /**
     * Nothing is cached here, so each call asks the repository again.
     */
    override suspend fun run(requestValues: EmptyRequestValues): List<ParcelPlacementCompactTask> {
        Log.dr("GetActiveTasksParcelPlacementUseCase")
        return repository.getActiveTaskList()
    }
}
