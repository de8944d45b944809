/*
 * Declares one injection entry point that hands an UpdateSettingsWorker its dependencies.
 */
package ru.calvotor.darkstore.featuresettings.di.component

import ru.calvotor.darkstore.featuresettings.worker.UpdateSettingsWorker

interface SettingsProvider {

	fun inject(updateSettingsWorker: UpdateSettingsWorker)

}
