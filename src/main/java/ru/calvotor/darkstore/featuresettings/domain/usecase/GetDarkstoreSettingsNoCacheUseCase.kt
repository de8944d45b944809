/*
 * Exposes a settings read that goes straight to the repository's no-cache call, packaged as a
 * coroutine use case that takes no input.
 */
package ru.calvotor.darkstore.featuresettings.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository
import ru.calvotor.darkstore.featuresettings.domain.model.DarkstoreSettings

class GetDarkstoreSettingsNoCacheUseCase(
    private val repository: DarkstoreSettingsRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, DarkstoreSettings>() {

    /**
     * The empty request is ignored; the result is whatever getSettingsNoCache returns, and any
     * exception it throws leaves run unhandled here.
     */
    override suspend fun run(requestValues: EmptyRequestValues): DarkstoreSettings {
        return repository.getSettingsNoCache()
    }
}
