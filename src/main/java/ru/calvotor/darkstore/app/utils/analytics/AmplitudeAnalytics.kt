/*
 * Sends events and user properties to Amplitude as one Analytics channel. Until initialize creates
 * the client, amplitude is null and every call is a silent no-op through the safe calls.
 * initialize and unlinkUser push baseline properties with empty account fields, and linkUser sets
 * the mobile as user id and fills them from the account. Events go out only when their name is in
 * the configured whitelist.
 */
package ru.calvotor.darkstore.app.utils.analytics

import android.content.Context
import com.google.gson.JsonObject
import ru.calvotor.darkstore.common.data.settings.AmplitudeAnalyticsConfig
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.app.App
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import org.json.JSONException
import org.json.JSONObject

class AmplitudeAnalytics(private val amplitudeConfig: AmplitudeAnalyticsConfig) : Analytics {

    private var amplitude: AmplitudeClient? = null

    override fun initialize(appContext: Context) {
        // This cast needs the application context to be App; otherwise it throws out of
        // initialize, as nothing here catches it.
        amplitude = Amplitude.getInstance().initialize(appContext, API_KEY).enableForegroundTracking(
            appContext.applicationContext as App
        ).disableLocationListening()

        setUserProperties(null)

        amplitude?.let {
            // A true release check turns SDK logging off; otherwise logging is on at level 2.
            if (CommonUtils.isReleaseBuildType("release")) {
                it.enableLogging(false)
            } else {
                it.enableLogging(true)
                it.setLogLevel(2)
            }
        }

        Log.d("done")
    }

    override fun linkUser(account: IAccount) {
        amplitude?.setUserId(account.mobile)
        Log.i("userId: " + account.mobile)
        setUserProperties(account)
    }

    override fun track(action: String) {
        if (amplitudeConfig.amplitudeWhiteList.contains(action)) {
            amplitude?.logEvent(action, null)
        }
    }

    /**
     * The JSON params are sent as the event's properties, under the same whitelist as track.
     */
    override fun trackWithJsonObject(name: String, params: JsonObject) {
        if (amplitudeConfig.amplitudeWhiteList.contains(name)) {
            try {
                // Amplitude takes an org.json object, so the Gson tree is written as text and
                // parsed again; a parse failure is logged and the event is dropped.
                amplitude?.logEvent(name, JSONObject(params.toString()))
            } catch (e: JSONException) {
                Log.ec(e)
            }
        }
    }

    override fun unlinkUser() {
        amplitude?.setUserId(null)
        setUserProperties(null)
    }

    override fun track(action: String, params: Map<String, String>) {
        val eventParams = JSONObject()
        for ((k, v) in params) {
            try {
                // A failing put is logged and only that key is skipped; the other keys are still
                // added.
                eventParams.put(k, v)
            } catch (e: JSONException) {
                Log.ec(e)
            }
        }
        if (amplitudeConfig.amplitudeWhiteList.contains(action)) {
            amplitude?.logEvent(action, eventParams)
        }
    }

    /**
     * A null account sends empty strings, except profile_role, where toString on null roles yields
     * the text "null". All values go into one Identify, sent in a single call.
     */
    private fun setUserProperties(account: IAccount?) {
        val identify = Identify()
        Log.i("application: darkstore")
        identify.set("application", "darkstore")

        Log.i("warehouse: " + (account?.address ?: ""))
        identify.set("warehouse", account?.address ?: "")

        Log.i("username: " + (account?.name ?: ""))
        identify.set("username", account?.name ?: "")

        Log.i("session_id: " + (account?.sid?.toString() ?: ""))
        identify.set("session_id", account?.sid?.toString() ?: "")

        Log.i("warehouse_id: " + (account?.warehouseId ?: ""))
        identify.set("warehouse_id", account?.warehouseId ?: "")

        Log.i("profile_role: " + account?.roles)
        identify.set("profile_role", account?.roles.toString())

        Log.i("profile_id: " + (account?.profileId ?: ""))
        identify.set("profile_id", account?.profileId ?: "")

        amplitude?.identify(identify)
    }

    companion object {
        private const val API_KEY = "YOUR_AMPLITUDE_API_KEY"
    }
}
