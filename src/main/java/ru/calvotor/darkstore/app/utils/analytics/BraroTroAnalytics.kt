/*
 * Sends the signed-in account's identity and chosen user actions to the MobileMessaging SDK.
 * initialize must run first: it stores the context that every later call reads, builds the SDK and
 * activates in-app chat. Calls made before that reach the uninitialized context inside their try
 * block, so they are logged and do nothing. linkUser attaches phone, external id and custom
 * attributes to the device, and unlinkUser removes them. Both track overloads submit a CustomEvent
 * carrying the mapped name.
 */
package ru.calvotor.darkstore.app.utils.analytics

import android.app.Application
import android.content.Context

import com.google.gson.JsonObject

import org.brarotro.mobile.messaging.CustomAttributeValue
import org.brarotro.mobile.messaging.CustomEvent
import org.brarotro.mobile.messaging.MobileMessaging
import org.brarotro.mobile.messaging.UserAttributes
import org.brarotro.mobile.messaging.UserIdentity
import org.brarotro.mobile.messaging.chat.InAppChat
import org.brarotro.mobile.messaging.mobileapi.InternalSdkError

import ru.calvotor.darkstore.common.data.settings.BrarotroAnalyticsConfig
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.clearMobileDigits

/**
 * Forwards only actions listed in brarotroConfig.brarotroWhiteList, under their mapped event names.
 * Every SDK exception is logged and swallowed, so analytics never breaks the caller.
 */
class BraroTroAnalytics(
    val brarotroConfig: BrarotroAnalyticsConfig,
) : Analytics {

    /**
     * Set only by initialize. Read inside each try block, so an unset value ends as a logged
     * exception rather than a crash.
     */
    lateinit var context: Context

    override fun initialize(appContext: Context) {
        context = appContext
        try {
            // A context that is not an Application throws ClassCastException here, which is caught
            // below, so neither the SDK nor chat starts. The listener callbacks only log.
            MobileMessaging.Builder(appContext as Application).build(object : MobileMessaging.InitListener {
                override fun onError(e: InternalSdkError?, googleErrorCode: Int?) {
                    Log.wr("onError: $e googleErrorCode: $googleErrorCode")
                }

                override fun onSuccess() {
                    Log.d("onSuccess")
                }
            })
            // Runs as soon as build returns, not from onSuccess.
            InAppChat.getInstance(appContext).activate()
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    override fun linkUser(account: IAccount) {
        try {
            val userIdentity = UserIdentity()
            // The phone set holds one entry, the mobile after clearMobileDigits.
            userIdentity.phones = hashSetOf(account.mobile.clearMobileDigits())
            // An empty profileId falls back to the raw mobile, which is not passed through
            // clearMobileDigits as the phone is.
            userIdentity.externalUserId = if (account.profileId.isEmpty()) account.mobile else account.profileId
            val userAttributes = UserAttributes()
            userAttributes.firstName = account.name
            // Roles are sent as the collection's toString text.
            userAttributes.setCustomAttribute("profile_role", CustomAttributeValue(account.roles.toString()))
            // A null address or warehouseId is sent as an empty string instead of being left out.
            userAttributes.setCustomAttribute("warehouse", CustomAttributeValue(account.address ?: ""))
            userAttributes.setCustomAttribute("warehouse_id", CustomAttributeValue(account.warehouseId ?: ""))
            Log.d("linkUser: $userIdentity attributes: $userAttributes , ")
            MobileMessaging.getInstance(context).personalize(userIdentity, userAttributes)
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    override fun track(action: String) {
        try {
            // An action missing from the map gives null, so no event is sent.
            val value = brarotroConfig.brarotroWhiteList[action]
            if (value != null) {
                val analyticsEvent = CustomEvent(value)
                MobileMessaging.getInstance(context).submitEvent(analyticsEvent)
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    override fun unlinkUser() {
        try {
            Log.d("unlinkUser")
            MobileMessaging.getInstance(context).depersonalize()
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    override fun track(action: String, params: Map<String, String>) {
        try {
            val brarotroAction = brarotroConfig.brarotroWhiteList[action]
            if (brarotroAction != null) {
                // Each param becomes a string attribute, with null values sent as empty strings.
                val justParams = params.entries.associate { it.key to CustomAttributeValue(it.value ?: "") }
                val analyticsEvent = CustomEvent(brarotroAction, justParams)
                MobileMessaging.getInstance(context).submitEvent(analyticsEvent)
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    override fun trackWithJsonObject(action: String, params: JsonObject) {
        // Not used by this analytics
    }
}
