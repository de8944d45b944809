/*
 * Forwards a caller-chosen lifetime in milliseconds to the repository's getFreshSettings and
 * returns its possibly-null settings, packaged as a coroutine use case whose input is a one-field
 * request value.
 */
package ru.calvotor.darkstore.featuresettings.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository
import ru.calvotor.darkstore.featuresettings.domain.model.DarkstoreSettings

class GetFreshDarkStoreSettingsUseCase(
    private val repository: DarkstoreSettingsRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetFreshDarkStoreSettingsUseCase.GetFreshDarkStoreSettingsValues, DarkstoreSettings?>() {

    /**
     * The nullable result comes straight from the repository with no check here, so callers must
     * handle null.
     */
    override suspend fun run(requestValues: GetFreshDarkStoreSettingsValues): DarkstoreSettings? {
        return repository.getFreshSettings(requestValues.lifetimeMs)
    }

    /**
     * Carries only the lifetime in milliseconds; as a data class, two requests with equal
     * lifetimes compare equal.
     */
    data class GetFreshDarkStoreSettingsValues(val lifetimeMs: Long) : BaseCoroutinesUseCase.RequestValues
}
