/*
 * Receives Huawei Push Kit messages and token changes and handles them as the FCM service does,
 * but with no SDK pre-check. The data map is copied into a mutable map, tagged "hms" and tracked
 * as a delivery. It then gets an event type under the same newsletter fallback and goes to the
 * notification helper.
 */
package ru.calvotor.darkstore.app.push

import com.google.gson.JsonObject
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

import javax.inject.Inject

import ru.calvotor.darkstore.app.App
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.MessagingTokenProcessor
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.toJsonObject

class HuaweiMessagingService : HmsMessageService() {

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

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)

        // The map is copied so that keys can be added. A null message or a null map gives null,
        // which isNullOrEmpty treats as empty.
        val data = message?.dataOfMap?.toMutableMap()
        if (data.isNullOrEmpty()) {
            Log.i("HMS message has no data payload")
            return
        } else {
            Log.ir("Message data payload: $data")
        }

        // Written before tracking, so the analytics event and the later processing both carry the
        // provider tag.
        data["providerName"] = PROVIDER_NAME
        analytics.trackWithJsonObject(
            "push_delivery_success",
            JsonObject().apply { add("data", data.toJsonObject()) },
        )

        // Payloads without an event type but with title and body are treated as newsletters
        val dataMessageEventType = data["eventType"] ?: when {
            // Example: no eventType, title "Hi" and body "Text" gives NewsLetterPushEvent with
            // text set to "Text". A missing body gives null and the message is dropped.
            data["title"] != null &&
                    data["title"] != "null" &&
                    data["body"] != null &&
                    data["body"] != "null" -> {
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

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        // A null token is ignored, and a non-null one only triggers the processor, which does not
        // receive the token value.
        if (token != null)
            messagingTokenProcessor.updateToken()
    }

    companion object {
        const val PROVIDER_NAME = "hms"
    }
}
