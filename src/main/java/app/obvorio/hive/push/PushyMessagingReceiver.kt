/*
 * Handles push broadcasts by passing the intent's eventType extra, together with the intent
 * itself, to NotificationHelper; dependencies are injected from App.userComponent once, when the
 * receiver is constructed.
 */
package app.obvorio.hive.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.NotificationHelper
import app.obvorio.common.utils.Log
import app.obvorio.hive.App
import javax.inject.Inject

class PushyMessagingReceiver : BroadcastReceiver() {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var notificationHelper: NotificationHelper

    init {
        // Injection happens for each receiver instance; if App.userComponent is null at that
        // point, onReceive ignores every broadcast.
        App.userComponent?.inject(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.dr("Message received")
        if (!::notificationHelper.isInitialized) return
        if (intent != null) {
            intent.getStringExtra("eventType")?.let { notificationHelper.processNotification(it, intent) } ?: Log.ec(Exception("Pushy message has no event_type"))
        }
    }
}
