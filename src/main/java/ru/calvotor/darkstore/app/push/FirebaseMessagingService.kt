/*
 * Receives Firebase Cloud Messaging pushes and token changes. The Brarotro SDK sees each message
 * first. If the SDK does not claim it, its data map is tagged with the provider name, reported to
 * analytics as delivered, given an event type and passed to the notification helper. For the event
 * type it takes eventType, or NewsLetterPushEvent when title and body are present. The
 * dependencies are injected in onCreate from App.userComponent.
 */
package ru.calvotor.darkstore.app.push

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject

import javax.inject.Inject

import org.brarotro.mobile.messaging.cloud.firebase.MobileMessagingFirebaseService

import ru.calvotor.darkstore.app.App
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.MessagingTokenProcessor
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.toJsonObject

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    @Inject
    lateinit var messagingTokenProcessor: MessagingTokenProcessor

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var notificationHelper: NotificationHelper

    override fun onCreate() {
        super.onCreate()
        App.userComponent?.inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Messages the Brarotro SDK reports as handled are neither tracked nor processed here.
        if (MobileMessagingFirebaseService.onMessageReceived(this, message)) {
            return
        }

        val data = message.data
        // A message with only a notification part and no data map stops here, after the SDK check
        // and before any analytics event.
        if (data.isNullOrEmpty()) {
            Log.w("FCM message has no data payload")
            return
        } else {
            Log.ir("Message data payload: $data")
        }

        // The tag is written into the payload map itself, so the analytics event and the
        // notification helper both see it.
        data["providerName"] = PROVIDER_NAME
        analytics.trackWithJsonObject(
            "push_delivery_success",
            JsonObject().apply { add("data", data.toJsonObject()) },
        )

        // Payloads without an event type but with title and body are treated as newsletters
        val dataMessageEventType = data["eventType"] ?: when {
            // The literal string "null" counts as missing. Example: title "Sale" with body "null"
            // yields no type, and the message is dropped after it has already been tracked.
            data["title"] != null &&
                    data["title"] != "null" &&
                    data["body"] != null &&
                    data["body"] != "null" -> {
                // The body is copied under "text", and "body" stays in the map as well.
                data["text"] = data["body"]
                "NewsLetterPushEvent"
            }

            else -> null
        }

        if (dataMessageEventType == null) {
            Log.i("Data payload has no title or body. Message wont be processed")
            return
        } else {
            Log.d("Processing notification with type: $dataMessageEventType")
        }

        notificationHelper.processNotification(dataMessageEventType, data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is passed to the Brarotro SDK before the app's own token update.
        MobileMessagingFirebaseService.onNewToken(this, token)
        // The processor is called with no argument, so the new token is not handed to it from
        // here.
        messagingTokenProcessor.updateToken()
    }

    companion object {
        const val PROVIDER_NAME = "fcm"
    }
}
