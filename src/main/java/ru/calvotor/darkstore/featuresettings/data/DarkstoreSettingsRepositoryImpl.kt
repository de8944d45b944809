/*
 * Serves darkstore settings from a local store and a remote source, converting remote DTOs with
 * DarkstoreSettingsDtoMapper. getFreshSettings fetches and saves remote settings only once the
 * stored copy has expired, while the NoCache methods read the remote source without saving. Local
 * reads fall back to a shared default.
 */
package ru.calvotor.darkstore.featuresettings.data

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsDtoMapper
import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsLocalDataSource
import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsRemoteDataSource
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository
import ru.calvotor.darkstore.featuresettings.domain.model.DarkstoreSettings

class DarkstoreSettingsRepositoryImpl(
    private val localDataSource: DarkstoreSettingsLocalDataSource,
    private val remoteDataSource: DarkstoreSettingsRemoteDataSource
) : DarkstoreSettingsRepository {

    /**
     * Returns null when nothing is stored, because a missing local copy is never refreshed.
     * Example: createdAt 1000 ms, lifeTimeMs 500 and now 1600 give 1500 < 1600, so remote settings
     * are fetched.
     */
    override suspend fun getFreshSettings(lifeTimeMs: Long): DarkstoreSettings? {
        val localDarkstoreSettings = localDataSource.getDarkstoreSettings()

        // Only stored settings that have outlived lifeTimeMs are refreshed from the remote source
        return if (localDarkstoreSettings != null && localDarkstoreSettings.createdAt.time + lifeTimeMs < DateUtils.currentTimeMillis()) {
            // An exception from the remote call or the mapper reaches the caller before anything
            // is saved, so the stored copy is left unchanged.
            remoteDataSource.getDarkstoreSettings()
                .let(DarkstoreSettingsDtoMapper::createDarkstoreSettings)
                .also { newSettings ->
                    Log.d("Update received ($newSettings). Saving it...")
                    localDataSource.updateDarkstoreSettings(newSettings)
                    Log.d("Saved. Returning new one back to user")
                }
        } else {
            localDarkstoreSettings
        }
    }


    /**
     * Never returns null. When nothing is stored, it returns the single DEFAULT_DARKSTORE_SETTINGS
     * instance built with DarkstoreSettings' default arguments.
     */
    override fun getLocalDarkstoreSettings(): DarkstoreSettings =
        localDataSource.getDarkstoreSettings() ?: DEFAULT_DARKSTORE_SETTINGS

    override suspend fun getSettingsNoCache() : DarkstoreSettings =
        remoteDataSource
            .getDarkstoreSettings()
            .let(DarkstoreSettingsDtoMapper::createDarkstoreSettings)


    /**
     * Maps the result the same way as getSettingsNoCache, but through the remote source's timeout
     * variant. Neither method writes to local storage.
     */
    override suspend fun getSettingsNoCacheWithTimeout() : DarkstoreSettings =
        remoteDataSource
            .getDarkSettingsWithTimeout()
            .let(DarkstoreSettingsDtoMapper::createDarkstoreSettings)


    override fun removeLocalDarkstoreSettings() =
        localDataSource.removeLocalDarkstoreSettings()

    override fun updateLocalDarkstoreSettings(settings : DarkstoreSettings) =
        localDataSource.updateDarkstoreSettings(newSettings = settings)

    companion object {
        private val DEFAULT_DARKSTORE_SETTINGS = DarkstoreSettings()
    }
}
