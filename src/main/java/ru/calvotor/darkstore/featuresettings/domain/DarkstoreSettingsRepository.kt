/*
 * Contract for fetching darkstore settings remotely, either plainly or with a timeout that may
 * yield null, and for reading, replacing or clearing a locally kept copy.
 */
package ru.calvotor.darkstore.featuresettings.domain

import ru.calvotor.darkstore.featuresettings.domain.model.DarkstoreSettings

interface DarkstoreSettingsRepository {

	suspend fun getSettingsNoCache(): DarkstoreSettings
	suspend fun getSettingsNoCacheWithTimeout(): DarkstoreSettings?

	fun updateLocalDarkstoreSettings(settings: DarkstoreSettings)

	fun getLocalDarkstoreSettings(): DarkstoreSettings

	fun removeLocalDarkstoreSettings()

	suspend fun getFreshSettings(lifeTimeMs: Long): DarkstoreSettings?

}
