/*
 * Runs as a WorkManager coroutine job that asks the injected settings contract to refresh with
 * retries and then reports success. The settings field is filled in the init block, so it is set
 * only when the application is a DiApp whose feature provider is a SettingsProvider; otherwise the
 * lateinit field stays unset and reading it in doWork throws.
 */
package ru.calvotor.darkstore.featuresettings.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.featuresettings.di.component.SettingsProvider

class UpdateSettingsWorker(
    val context: Context,
    val params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var settings: SettingsApiContract

    init {
        // Injection happens only when the application exposes the settings feature provider
        (context.applicationContext as? DiApp)?.featureProvider
            ?.let { it as? SettingsProvider }
            ?.inject(this)
    }

    override suspend fun doWork(): Result {
        // The result is success whatever the refresh does, as long as this call returns without
        // throwing.
        settings.refreshSettingsAsyncWithRetrier()
        return Result.success()
    }
}
