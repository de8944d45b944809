/*
 * Removes all cached delivery locations through the location repository, but only when the cached
 * list holds at least one entry.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.location

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.domain.repository.LocationRepository

class CheckLocationsUseCase(
    private val repository: LocationRepository,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor
) : InterceptableCoroutinesUseCase<EmptyRequestValues, Unit>() {

    override suspend fun run(requestValues: EmptyRequestValues) {
        // An empty cache returns early, so deleteAllLocations is called only when there is
        // something to remove.
        if (repository.getCachedList().isEmpty()) return

        repository.deleteAllLocations()
    }
}
