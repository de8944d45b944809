// Stand-in for the org.brarotro mobile messaging SDK's FCM hook (served by no package registry). The SDK
// takes only its own pushes, marked by its message id key; the app handles every other message.
package org.brarotro.mobile.messaging.cloud.firebase

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

object MobileMessagingFirebaseService {
    private const val MESSAGE_ID_KEY = "gcm.notification.messageId"

    @JvmStatic
    fun onMessageReceived(context: Context, message: RemoteMessage): Boolean = message.data.containsKey(MESSAGE_ID_KEY)

    @JvmStatic
    fun onNewToken(context: Context, token: String) {}
}
