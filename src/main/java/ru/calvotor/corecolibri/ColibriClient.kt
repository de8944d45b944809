/*
 * Builds analytics events and hands them to a repository for sending, attaching device details,
 * the saved client id and properties, a namespaced event type and a per-session id. Construction
 * loads the client id and properties from PreferencesHelper storage, then registers activity
 * lifecycle callbacks that count started activities and save a fresh session id whenever the count
 * leaves zero. Both send methods follow one path: base device data is built, caller params are
 * merged on top, createEvent wraps the result with ids and a timestamp, and the repository
 * receives it. The companion object returns one shared instance, created under double-checked
 * locking.
 */
package ru.calvotor.corecolibri

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.util.UUID
import ru.calvotor.corecolibri.interfaces.ClientContract
import ru.calvotor.corecolibri.source.ColibriRepository
import ru.calvotor.corecolibri.source.ColibriRepositoryImpl

@Suppress("TooManyFunctions")
internal class ColibriClient(
    private val appContext: Context,
    private val apiUrl: String,
    private val namespace: String?,
    private val source: String
) : ClientContract {

    private val preferencesHelper: PreferencesHelper
    /**
     * Loaded at construction and replaced by setClientId; when null, events carry no client id and
     * createUniqueID uses no client prefix.
     */
    private var clientId: String?
    private var clientProperties: Map<String, String>?

    private val deviceInfo: DeviceInfo
    private val repository: ColibriRepository

    /**
     * Number of activities currently between onActivityStarted and onActivityStopped; it starts at
     * zero when the callbacks are registered.
     */
    private var countStarted: Int = 0

    /**
     * preferencesHelper must be assigned before the two reads that use it, and the callbacks are
     * registered last, after every field is set.
     */
    init {
        preferencesHelper = PreferencesHelper()
        clientId = preferencesHelper.getData(appContext, PREFERENCES_CLIENT_ID)
        clientProperties = preferencesHelper.getMap(appContext, PREFERENCES_CLIENT_PROPERTIES)
        deviceInfo = DeviceInfo(appContext)
        repository = ColibriRepositoryImpl(appContext, apiUrl)
        registerLifecycleApp()
    }

    /**
     * Any exception is logged and the partly filled object is returned, so a failing device field
     * drops the fields after it but does not stop the event.
     */
    private fun createBaseEventData(): JsonObject {
        val jsonObject = JsonObject()
        try {
            // The user_properties key is always present, as an empty object when no properties
            // were saved.
            val userProperties = clientProperties?.let { createUserProperties(it) } ?: JsonObject()
            jsonObject.add("user_properties", userProperties)
            jsonObject.addProperty("device_app_version", deviceInfo.versionAppName)
            jsonObject.addProperty("device_os_name", "Android")
            jsonObject.addProperty("device_os_version", deviceInfo.osVersion)
            jsonObject.addProperty("device_brand", deviceInfo.brand)
            jsonObject.addProperty("device_manufactured", deviceInfo.manufactured)
            jsonObject.addProperty("device_model", deviceInfo.model)
            jsonObject.addProperty("device_carrier", deviceInfo.carrier)
            jsonObject.addProperty("device_country", deviceInfo.country)
            jsonObject.addProperty("device_language", deviceInfo.language)
        } catch (e: Exception) {
            Log.d(TAG, e.message ?: "")
        }
        return jsonObject
    }

    /**
     * A NullPointerException while building the Event yields null, and both send methods then
     * return without sending.
     */
    private fun createEvent(action: String, data: JsonObject): Event? {
        return try {
            Event(
                id = createUniqueID(),
                source = source,
                type = getEventType(namespace, action),
                appSessionId = getSessionId(),
                deviceId = deviceInfo.deviceId,
                deviceTime = System.currentTimeMillis(),
                clientId = clientId,
                data = data,
                namespace = namespace
            )
        } catch (e: NullPointerException) {
            Log.e(TAG, "Required fields has`t been initialized!")
            null
        }
    }

    private fun createEventData(params: Map<String, String>?): JsonObject {
        val jsonObject = createBaseEventData()
        try {
            // Params are added after the base fields, so a param with a base key such as
            // "device_model" overwrites the device value.
            params?.forEach { (key, value) -> jsonObject.addProperty(key, value) }
        } catch (e: Exception) {
            Log.d(TAG, e.message ?: "")
        }
        return jsonObject
    }

    private fun createEventDataWithJsonObject(params: JsonObject): JsonObject {
        val jsonObject = createBaseEventData()
        try {
            // Values are added as JSON elements, so nested objects and arrays are kept, and
            // matching keys overwrite base fields here as well.
            params.entrySet().forEach { (key, jsonElement) -> jsonObject.add(key, jsonElement) }
        } catch (e: Exception) {
            Log.d(TAG, e.message ?: "")
        }
        return jsonObject
    }

    private fun createSessionId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * The hash input is the client id, the device info string and a random UUID; the UUID makes
     * every id differ even for the same client and device, and the result is 64 hex characters.
     */
    private fun createUniqueID(): String {
        val stringBuilder: StringBuilder = StringBuilder()
        clientId?.let { stringBuilder.append(it) }
        stringBuilder
            .append(deviceInfo.getDeviceInfoString())
            .append(UUID.randomUUID().toString())

        return stringBuilder.toString().toSha256()
    }

    private fun createUserProperties(properties: Map<String, String>): JsonObject {
        val jsonObject = JsonObject()
        try {
            properties.forEach { (key, value) -> jsonObject.addProperty(key, value) }
        } catch (e: Exception) {
            Log.d(TAG, e.message ?: "")
        }
        return jsonObject
    }

    /**
     * For example, namespace "shop" and action "buy" give "shop.buy", and a null namespace gives
     * "buy".
     */
    private fun getEventType(namespace: String?, action: String): String {
        val stringBuilder: StringBuilder = StringBuilder()
        namespace?.let { stringBuilder.append(it).append(".") }
        stringBuilder.append(action)
        return stringBuilder.toString()
    }

    private fun getSessionId(): String {
        // When no id is stored yet, one is created and saved, so later events in the same session
        // reuse it.
        return preferencesHelper.getData(appContext, PREFERENCES_SESSION_ID) ?: createSessionId()
            .also { preferencesHelper.setData(appContext, PREFERENCES_SESSION_ID, it) }
    }

    private fun refreshSessionId() {
        // The old id is overwritten without being read, which starts a new session for all events
        // sent after this call.
        preferencesHelper.setData(appContext, PREFERENCES_SESSION_ID, createSessionId())
    }

    // A new session starts whenever the first activity is started again.
    private fun registerLifecycleApp() {
        // The context must be the Application itself; any other Context makes this cast throw
        // during construction.
        val application = appContext as Application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                // Zero means no activity is visible, so this start opens a new session, for
                // example when the app returns from the background.
                if (countStarted == 0) {
                    refreshSessionId()
                }
                countStarted += 1
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                // This balances the increment in onActivityStarted, so the count returns to zero
                // once every started activity has stopped.
                countStarted -= 1
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun String.toSha256(): String {
        // SHA-256 always yields 32 bytes; Kotlin's toByteArray encodes the string as UTF-8.
        val bytes = MessageDigest.getInstance("SHA-256").digest(this.toByteArray())
        // Each byte becomes two lowercase hex digits, with negative bytes formatted as unsigned,
        // so the byte -1 gives "ff".
        return bytes.fold(
            "",
            { accumulator: String, item: Byte -> accumulator + "%02x".format(item) }
        )
    }

    override fun setClientId(clientId: String?) {
        // The id is saved first so that later constructions load it, then the in-memory copy is
        // updated for the events that follow.
        preferencesHelper.setData(appContext, PREFERENCES_CLIENT_ID, clientId)
        this.clientId = clientId
    }

    override fun setClientProperties(properties: Map<String, String>) {
        // The whole stored map is replaced, not merged with the previous properties.
        preferencesHelper.setMap(appContext, PREFERENCES_CLIENT_PROPERTIES, properties)
        clientProperties = properties
    }

    override fun sendEvent(action: String, params: Map<String, String>?) {
        // When createEvent returns null, the method returns without reaching the repository.
        val event = createEvent(action, createEventData(params)) ?: return
        repository.sendEvent(event)
    }

    override fun sendEventWithJsonObjectData(action: String, params: JsonObject) {
        val event = createEvent(action, createEventDataWithJsonObject(params)) ?: return
        repository.sendEvent(event)
    }

    companion object {
        const val PREFERENCES_CLIENT_ID = "colibri_client_preferences_client_id"
        const val PREFERENCES_CLIENT_PROPERTIES = "colibri_client_preferences_client_properties"
        const val PREFERENCES_SESSION_ID = "colibri_client_preferences_session_id"
        const val TAG = "ColibriClient"

        /**
         * Volatile lets the unlocked first check in getInstance see an instance only after it has
         * been fully built.
         */
        @Volatile
        private var instance: ColibriClient? = null

        fun getInstance(context: Context, apiUrl: String, namespace: String?, source: String): ColibriClient {
            // After the first call, the existing instance is returned and the arguments of later
            // calls are ignored.
            return instance ?: synchronized(lock = this) {
                instance ?: ColibriClient(context, apiUrl, namespace, source).also { instance = it }
            }
        }
    }
}
