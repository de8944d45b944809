/*
 * Sends events and user properties to Firebase Analytics as one Analytics channel. firebase is
 * null until initialize runs, so earlier calls do nothing; initialize then sets baseline user
 * properties with empty account fields. linkUser and unlinkUser set or clear the mobile as user id
 * and refresh the properties to match.
 */
package ru.calvotor.darkstore.app.utils.analytics

import android.annotation.SuppressLint
import com.google.gson.JsonObject
import android.content.Context
import android.os.Bundle
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase channel. Unlike the Amplitude and Brarotro channels, it logs every action with no
 * whitelist.
 */
class FBAnalytics : Analytics {
    private var firebase: FirebaseAnalytics? = null

    override fun initialize(appContext: Context) {
        firebase = FirebaseAnalytics.getInstance(appContext)
        setUserProperties(null)
    }

    override fun linkUser(account: IAccount) {
        firebase?.setUserId(account.mobile)
        Log.i("userId: " + account.mobile)
        setUserProperties(account)
    }

    override fun track(action: String) {
        firebase?.logEvent(action, null)
    }

    /**
     * Each top-level member is stored under its own key: a string value as it is, any other JSON
     * as its text.
     */
    override fun trackWithJsonObject(name: String, params: JsonObject) {
        val bundle = Bundle()
        params.entrySet().forEach {
            // Numbers and booleans are primitives too and are stored via asString; for
            // {"a":"x","b":1,"c":{"d":2}} the bundle gets a="x", b="1" and c="{\"d\":2}", and a
            // JSON null is stored as "null".
            bundle.putString(it.key, if (it.value.isJsonPrimitive) it.value.asString else it.value.toString())
        }
        firebase?.logEvent(name, bundle)
    }

    override fun unlinkUser() {
        firebase?.setUserId(null)
        setUserProperties(null)
    }

    override fun track(action: String, params: Map<String, String>) {
        val bundle = Bundle()
        params.entries.forEach {
            // Every value goes in as a string under its own key, so an empty map logs the event
            // with an empty bundle.
            bundle.putString(it.key, it.value)
        }
        firebase?.logEvent(action, bundle)
    }

    /**
     * Each property is set separately; with a null account all are empty strings apart from
     * profile_role, which gets "null", and application stays darkstore.
     */
    private fun setUserProperties(account: IAccount?) {
        Log.i("application: darkstore")
        firebase?.setUserProperty("application", "darkstore")

        Log.i("warehouse: " + (account?.address ?: ""))
        firebase?.setUserProperty("warehouse", account?.address ?: "")

        Log.i("username: " + (account?.name ?: ""))
        firebase?.setUserProperty("username", account?.name ?: "")

        Log.i("session_id: " + (account?.sid?.toString() ?: ""))
        firebase?.setUserProperty("session_id", account?.sid?.toString() ?: "")

        Log.i("warehouse_id: " + (account?.warehouseId ?: ""))
        firebase?.setUserProperty("warehouse_id", account?.warehouseId ?: "")

        Log.i("profile_role: " + account?.roles)
        firebase?.setUserProperty("profile_role", account?.roles.toString())

        Log.i("profile_id: " + (account?.profileId ?: ""))
        firebase?.setUserProperty("profile_id", account?.profileId ?: "")
    }
}
