// Stand-in for the in-app chat of the org.brarotro mobile messaging SDK (served by no package
// registry): only the members the app calls. Without the SDK's messaging service there is no chat
// to open, so activating and showing it do nothing.
package org.brarotro.mobile.messaging.chat

import android.content.Context

class InAppChat private constructor() {

    fun activate() {}

    fun inAppChatScreen(): InAppChatScreen = InAppChatScreen()

    class InAppChatScreen internal constructor() {
        fun show() {}
    }

    companion object {
        private val instance = InAppChat()

        @JvmStatic
        fun getInstance(context: Context): InAppChat = instance
    }
}
