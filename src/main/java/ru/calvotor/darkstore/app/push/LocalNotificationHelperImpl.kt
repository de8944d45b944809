/*
 * Shows at most one pending local notification at a time, after an optional delay, through
 * NotificationHelper. All work runs on the IO dispatcher limited to one task at a time. As a
 * result, reads and writes of job do not overlap, and cancel and processNotification act on job
 * one after another.
 */
package ru.calvotor.darkstore.app.push

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.calvotor.darkstore.app.App
import ru.calvotor.darkstore.common.interfaces.LocalNotificationHelper
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.common.utils.Log

class LocalNotificationHelperImpl(
    private val notificationHelper: NotificationHelper
) : LocalNotificationHelper {

    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + Job())

    private var job: Job? = null

    init {
        Log.dr("init")
        App.userComponent?.inject(this)
    }

    override fun cancel() {
        scope.launch {
            job?.cancel()
            job = null
            Log.d("Local notification canceled")
        }
    }

    override fun processNotification(
        eventType: String,
        data: Map<String, Any?>,
        delay: Long?
    ) {
        scope.launch {
            // A notification that is still pending is not replaced
            if (job == null || job?.isCompleted == true) {
                // The outer coroutine returns at once. While this child is still waiting, later
                // requests are dropped rather than queued, and cancel stops the wait before
                // anything is shown.
                job = launch {
                    Log.d("Show local notification with delay + $delay")
                    if (delay != null) {
                        // The value is in milliseconds. A null delay shows the notification right
                        // away.
                        delay(delay)
                    }
                    notificationHelper.processNotification(eventType, data)
                }
            }
        }
    }
}
