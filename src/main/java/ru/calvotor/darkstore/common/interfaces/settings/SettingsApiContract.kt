/*
 * Contract for reading, refreshing and clearing darkstore settings, with suspending refresh calls
 * and one non-suspending refresh call.
 */
package ru.calvotor.darkstore.common.interfaces.settings

import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings

/**
 * One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000. It is the default settings lifetime.
 */
const val MAX_SETTINGS_LIFETIME_MS = 1000L * 60L * 60L * 24L

interface SettingsApiContract {
    val settings: IDarkstoreSettings
    suspend fun refreshSettingsSyncOnce()
    suspend fun refreshSettingsSyncOnceAndUpdateInBackgroundOnFailed(retryInterval: Long? = null)
    fun refreshSettingsAsyncWithRetrier()
    suspend fun getDarkStoreSettings(lifetimeMs: Long = MAX_SETTINGS_LIFETIME_MS): IDarkstoreSettings?
    fun clearSettings()
}
