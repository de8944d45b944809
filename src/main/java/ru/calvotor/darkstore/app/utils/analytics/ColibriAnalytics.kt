package ru.calvotor.darkstore.app.utils.analytics

import android.content.Context

import com.google.gson.JsonObject

import ru.calvotor.corecolibri.ColibriClient
import ru.calvotor.corecolibri.interfaces.ClientContract
import ru.calvotor.darkstore.common.data.settings.ColibriAnalyticsConfig
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log

/**
 * The app's own analytics channel (corecolibri). Like the Amplitude channel, it sends only the
 * actions in the config's whitelist; the linked user's id and properties go with every event.
 * Every client exception is logged and swallowed, so analytics never breaks the caller.
 */
class ColibriAnalytics(private val colibriConfig: ColibriAnalyticsConfig) : Analytics {

    private var colibri: ClientContract? = null

    override fun initialize(context: Context) {
        colibri = ColibriClient.getInstance(context.applicationContext, API_URL, NAMESPACE, SOURCE)
        Log.d("done")
    }

    override fun track(name: String) {
        if (colibriConfig.colibriWhiteList.contains(name)) {
            try {
                colibri?.sendEvent(name)
            } catch (e: Exception) {
                Log.ec(e)
            }
        }
    }

    override fun track(name: String, params: Map<String, String>) {
        if (colibriConfig.colibriWhiteList.contains(name)) {
            try {
                colibri?.sendEvent(name, params)
            } catch (e: Exception) {
                Log.ec(e)
            }
        }
    }

    override fun trackWithJsonObject(name: String, params: JsonObject) {
        if (colibriConfig.colibriWhiteList.contains(name)) {
            try {
                colibri?.sendEventWithJsonObjectData(name, params)
            } catch (e: Exception) {
                Log.ec(e)
            }
        }
    }

    /**
     * The same user properties as the Firebase and Amplitude channels.
     */
    override fun linkUser(account: IAccount) {
        colibri?.setClientId(account.profileId)
        colibri?.setClientProperties(
            mapOf(
                Analytics.PROPERTY_APPLICATION to NAMESPACE,
                Analytics.PROPERTY_USERNAME to account.name,
                Analytics.PROPERTY_SESSION to (account.sid?.toString() ?: ""),
                Analytics.PROPERTY_WAREHOUSE to (account.address ?: ""),
                Analytics.PROPERTY_WAREHOUSE_ID to (account.warehouseId ?: ""),
                Analytics.PROPERTY_PROFILE_ID to account.profileId,
                Analytics.PROPERTY_MOBILE to account.mobile,
                Analytics.PROPERTY_PROFILE_ROLES to account.roles.toString(),
            )
        )
    }

    override fun unlinkUser() {
        colibri?.setClientId(null)
        colibri?.setClientProperties(emptyMap())
    }

    companion object {
        /**
         * The events API (POST events/track) of the store's backend.
         */
        private const val API_URL = "https://api-p01.example/colibri/"
        private const val NAMESPACE = "darkstore"
        private const val SOURCE = "android"
    }
}
