/*
 * Sends events and user identity to the Brarotro mobile messaging SDK as one Analytics channel.
 * initialize must run first: it keeps the context that every later call passes to
 * MobileMessaging.getInstance, builds the SDK and activates in-app chat. linkUser personalizes the
 * SDK user from the account and unlinkUser depersonalizes it. Every SDK call sits in a try block,
 * so its exceptions are logged instead of thrown to the caller.
 */
package app.obvorio.hive.utils.analytics

import android.app.Application
import android.content.Context
import app.obvorio.common.data.settings.BrarotroAnalyticsConfig
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.clearMobileDigits
import org.brarotro.mobile.messaging.CustomAttributeValue
import org.brarotro.mobile.messaging.CustomEvent
import org.brarotro.mobile.messaging.MobileMessaging
import org.brarotro.mobile.messaging.UserAttributes
import org.brarotro.mobile.messaging.UserIdentity
import org.brarotro.mobile.messaging.chat.InAppChat
import org.brarotro.mobile.messaging.mobileapi.InternalSdkError

/**
 * Brarotro channel. Both track overloads send only actions present in the whitelist map, under the
 * mapped event name rather than the action.
 */
class BraroTroAnalytics(val brarotroConfig: BrarotroAnalyticsConfig) : Analytics {

    /**
     * Set only by initialize; any call before that throws on access, the method's catch logs it,
     * and nothing is sent.
     */
    lateinit var context: Context

    override fun initialize(appContext: Context) {
        context = appContext
        try {
            // A Context that is not an Application throws here; the catch logs it and in-app chat
            // is not activated either.
            MobileMessaging.Builder(appContext as Application).build(object : MobileMessaging.InitListener {
                override fun onSuccess() {
                    Log.d("onSuccess")
                }

                override fun onError(e: InternalSdkError?, googleErrorCode: Int?) {
                    Log.wr("onError: $e googleErrorCode: $googleErrorCode")
                }
            })

            InAppChat.getInstance(appContext).activate()
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    override fun linkUser(account: IAccount) {
        try {
            val identity = UserIdentity()
            val phones = HashSet<String?>()
            // The phone set holds the mobile after clearMobileDigits, while the fallback external
            // id below uses account.mobile unchanged.
            phones.add(account.mobile.clearMobileDigits())


            identity.setPhones(phones)
            // For an account with profileId "" the external id is its mobile; otherwise profileId
            // is used.
            identity.setExternalUserId(if (account.profileId.isEmpty()) account.mobile else account.profileId)

            val attributes = UserAttributes()
            attributes.setFirstName(account.name)
            attributes.setCustomAttribute("profile_role", CustomAttributeValue(account.roles.toString()))
            attributes.setCustomAttribute("warehouse", CustomAttributeValue(account.address))
            attributes.setCustomAttribute("warehouse_id", CustomAttributeValue(account.warehouseId))

            Log.d("linkUser: $identity attributes: $attributes , ")
            MobileMessaging.getInstance(context).personalize(identity, attributes)

        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    override fun track(action: String) {
        try {
            // A missing action yields null and skips the block, so no event is submitted.
            brarotroConfig.brarotroWhiteList[action]?.let { event ->
                val customEvent = CustomEvent(event)
                MobileMessaging.getInstance(context).submitEvent(customEvent)
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    override fun trackNotificationClick(notificationType: String) {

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
            brarotroConfig.brarotroWhiteList[action]?.let { event ->

                val eventParams = mutableMapOf<String, CustomAttributeValue>()
                // Each value becomes a string attribute under the same key; empty params give an
                // event with no attributes.
                for ((k, v) in params) {
                    eventParams[k] = CustomAttributeValue(v ?: "")
                }

                val customEvent = CustomEvent(event, eventParams)
                MobileMessaging.getInstance(context).submitEvent(customEvent)
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
    }
}
