package ru.calvotor.darkstore.featuresettings.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository
import ru.calvotor.darkstore.featuresettings.domain.model.DarkstoreSettings

/**
 * Takes no input; every run makes the same repository.getSettingsNoCache call.
 */
class GetDarkstoreSettingsNoCacheUseCase(
    private val repository: DarkstoreSettingsRepository,
    private val errorInterceptor: ErrorInterceptor,
    private val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, DarkstoreSettings>() {

    /**
     * Declared nullable by the base use case, but always returns the injected instance here.
     */
    override fun getAnalytics(): Analytics? = analytics

    override fun getErrorInterceptor(): ErrorInterceptor = errorInterceptor

    override suspend fun run(requestValues: EmptyRequestValues): DarkstoreSettings {
        return repository.getSettingsNoCache()
    }
}
