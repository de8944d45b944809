// Stand-in for the org.brarotro mobile messaging SDK (served by no package registry): only the members
// the app calls. It reaches no server: it keeps the personalised user and the submitted events in memory.
package org.brarotro.mobile.messaging

import android.app.Application
import android.content.Context
import org.brarotro.mobile.messaging.mobileapi.InternalSdkError

class MobileMessaging private constructor() {

    var userIdentity: UserIdentity? = null
        private set
    var userAttributes: UserAttributes? = null
        private set
    val submittedEvents = mutableListOf<CustomEvent>()

    fun personalize(userIdentity: UserIdentity, userAttributes: UserAttributes) {
        this.userIdentity = userIdentity
        this.userAttributes = userAttributes
    }

    fun depersonalize() {
        userIdentity = null
        userAttributes = null
    }

    fun submitEvent(event: CustomEvent) {
        submittedEvents += event
    }

    interface InitListener {
        fun onSuccess()
        fun onError(e: InternalSdkError?, googleErrorCode: Int?)
    }

    class Builder(private val application: Application) {
        fun build(listener: InitListener): MobileMessaging {
            instance = MobileMessaging()
            listener.onSuccess()
            return instance!!
        }
    }

    companion object {
        private var instance: MobileMessaging? = null

        /** Like the SDK, a call before [Builder.build] fails. */
        @JvmStatic
        fun getInstance(context: Context): MobileMessaging =
            instance ?: throw IllegalStateException("MobileMessaging is not built")
    }
}

class UserIdentity {
    var phones: Set<String>? = null
    var externalUserId: String? = null

    override fun toString() = "UserIdentity(phones=$phones, externalUserId=$externalUserId)"
}

class UserAttributes {
    var firstName: String? = null
    val customAttributes = mutableMapOf<String, CustomAttributeValue>()

    fun setCustomAttribute(key: String, value: CustomAttributeValue) {
        customAttributes[key] = value
    }

    override fun toString() = "UserAttributes(firstName=$firstName, customAttributes=$customAttributes)"
}

data class CustomAttributeValue(val value: String)

data class CustomEvent(val definitionId: String, val properties: Map<String, CustomAttributeValue> = emptyMap())
