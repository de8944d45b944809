/*
 * Receives Firebase Cloud Messaging callbacks and routes them onward. New tokens go to
 * MobileMessagingFirebaseService and are then uploaded through SendPushTokenUseCase. Incoming
 * messages go to MobileMessagingFirebaseService first and otherwise to NotificationHelper.
 * Dependencies come from App.userComponent, which may be null, so the injected fields can stay
 * uninitialized and each callback injects again or checks before use.
 */
package app.obvorio.hive.push

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.NotificationHelper
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.hive.App
import app.obvorio.hive.domain.usecase.SendPushTokenUseCase
import app.obvorio.network.usecase.EmptyRequestValues
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import org.brarotro.mobile.messaging.cloud.firebase.MobileMessagingFirebaseService

class HiveMessagingService : FirebaseMessagingService() {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var notificationHelper: NotificationHelper
    /**
     * Resolved only inside onNewToken, so the use case is fetched at the moment a token arrives.
     */
    @Inject lateinit var sendPushTokenUseCaseProvider: Provider<SendPushTokenUseCase>
    /**
     * Parent job passed to launchSilent for the token-upload coroutine.
     */
    var job = Job()

    override fun onCreate() {
        super.onCreate()
        App.userComponent?.inject(this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.dr(token)
        // Injects again in case App.userComponent was null when onCreate ran.
        App.userComponent?.inject(this)
        MobileMessagingFirebaseService.onNewToken(this, token)
        launchSilent(job = job) {
            sendPushTokenUseCaseProvider.get().execute(EmptyRequestValues.NO_VALUES)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Messages the Brarotro handler accepts stop here and never reach notificationHelper.
        if (MobileMessagingFirebaseService.onMessageReceived(this, message)) return
        // This is a second injection attempt; if the component is still unavailable, the message
        // is dropped because notificationHelper cannot be used uninitialized.
        if (!::notificationHelper.isInitialized) App.userComponent?.inject(this)
        if (!::notificationHelper.isInitialized) return
        val data = message.data
        Log.ir("Message data payload: $data")
        // A message with an eventType key is handled under that type with the whole data map; any
        // other message is logged as an error and may still reach the notification branch below.
        data["eventType"]?.let { notificationHelper.processNotification(it, data) } ?: Log.ec(Exception("FCM message has no event_type"))

        val notification = message.notification
        // This runs only when the data carries no eventType, so a message with both an eventType
        // and a notification is processed once.
        notification?.takeIf { data["eventType"] == null }?.let {
            val text = it.body
            val title = it.title
            Log.i("Firebase Message Notification title: $title, body: $text")
            // A notification-only message is processed as a NewsLetterPushEvent with a map holding
            // just title and text, either of which may be null.
            notificationHelper.processNotification("NewsLetterPushEvent", mapOf("title" to title, "text" to text))
        }
    }
}
