/*
 * Runs a foreground service that keeps reporting the device location for one delivery task.
 * onStartCommand picks the task from the intent action, saves or clears it through the task-id use
 * cases, then calls start or stop. start launches a loop on the IO scope that subscribes to
 * location updates once per period and sends each location for the task. Every coroutine belongs
 * to serviceScope, which onDestroy cancels.
 */
package ru.calvotor.darkstore.featureorder.presentation.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationCompat

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coredi.provider.FeatureProvider
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.repository.LocationRepository
import ru.calvotor.darkstore.featureorder.domain.usecase.location.GetExistedTaskIdUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.location.SaveTaskIdUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.location.SendDeliveryLocationUseCase

import javax.inject.Provider

class FetchingLocationService : Service() {
    companion object {
        const val ACTION_START = "ACTION_START"

        const val ACTION_STOP = "ACTION_STOP"

        /**
         * Extras key under which ACTION_START expects the task id string.
         */
        const val DATA = "FETCHING_LOCATION_DATA"
    }

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var locationRepo: LocationRepository

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var sendDeliveryLocationUseCase: Provider<SendDeliveryLocationUseCase>

    @Inject
    lateinit var saveTaskIdUseCase: Provider<SaveTaskIdUseCase>

    @Inject
    lateinit var getExistedTaskIdUseCase: Provider<GetExistedTaskIdUseCase>

    /**
     * SupervisorJob keeps a failure in one top-level coroutine, such as a single command, from
     * cancelling the scope or the other coroutines.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var taskId: String? = null

    private var trackingJob: Job? = null

    private suspend fun getExistedTaskId() {
        val response = getExistedTaskIdUseCase.get().execute(EmptyRequestValues.NO_VALUES)

        // Any non-success response leaves taskId null, so a restart without an action does not
        // start tracking.
        taskId = if (response is Response.Success) response.data else null
    }

    private fun start(taskId: String) {
        notificationHelper.initChannel("hive_delivery_location")

        val notificationBuilder = NotificationCompat.Builder(this, "hive_delivery_location")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.location_title_text))
            .setOngoing(true)

        // Cancelling first keeps a single tracking loop when ACTION_START arrives while one is
        // already running.
        trackingJob?.cancel()
        trackingJob = serviceScope.launch {
            // Re-subscribe to location updates once per configured background period
            while (isActive) {
                locationRepo.subscribeOnAvailableLocation {
                    // This launch is a child of the tracking job, so cancelling that job also
                    // cancels sends still in flight.
                    launch {
                        sendDeliveryLocationUseCase.get().execute(
                            SendDeliveryLocationUseCase.RequestValues(
                                OrderTaskType.DELIVERY,
                                taskId,
                                listOf(it),
                            )
                        )
                    }
                }

                // The period is read from settings on every pass, so a changed value takes effect
                // from the next iteration; delay treats it as milliseconds.
                delay(settingsDataSource.geoLocationDetectConfig.locationBackgroundPeriod.toLong())
            }
        }

        startForeground(15, notificationBuilder.build())
    }

    private fun stop() {
        stopForeground(STOP_FOREGROUND_REMOVE)

        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()

        // Injection happens only when the application is a DiApp whose provider is an
        // OrderProvider; otherwise the lateinit fields stay unset.
        val featureProvider: FeatureProvider? = (applicationContext as? DiApp)?.featureProvider
        (featureProvider as? OrderProvider)?.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        serviceScope.launch {
            when (intent?.action) {
                // A null action, as on the sticky restart that the default return value allows,
                // resumes tracking from the saved task id, if there is one.
                null -> {
                    getExistedTaskId()

                    taskId?.let { start(it) }
                }
                ACTION_START -> {
                    // Throws IllegalStateException when the extra is missing, so nothing is saved
                    // and tracking does not start.
                    val id = checkNotNull(intent.extras?.getString(DATA))
                    saveTaskIdUseCase.get().execute(SaveTaskIdUseCase.RequestValues(id))
                    start(id)
                }
                ACTION_STOP -> {
                    saveTaskIdUseCase.get().execute(SaveTaskIdUseCase.RequestValues(null))
                    // The saved id is cleared first, so a later null-action restart does not
                    // resume tracking.
                    withContext(Dispatchers.Main) {
                        stop()
                    }
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        // Stops the tracking loop and any command still being handled.
        serviceScope.cancel()

        super.onDestroy()
    }
}
