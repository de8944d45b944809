/*
 * Supplies app settings from Firebase Remote Config, plus build-type-dependent service URLs and
 * fixed request headers. The constructor sets the fetch throttle interval and the in-app defaults;
 * fetchRemoteConfigs must then run for fetched values to replace those defaults. Every
 * remote-backed getter reads the active config on each access, so values change after an
 * activation without a restart. JSON-valued keys are parsed with Gson on each read and fall back
 * to null or a default object when parsing throws. Non-release builds let preferences override the
 * service base URLs.
 */
package ru.calvotor.darkstore.app.data.repository

import android.os.Build
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.common.data.ForceUpdateConfig
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.data.settings.AmplitudeAnalyticsConfig
import ru.calvotor.darkstore.common.data.settings.ColibriAnalyticsConfig
import ru.calvotor.darkstore.common.data.settings.GeoLocationDetectConfig
import ru.calvotor.darkstore.common.data.settings.HttpClientTimeoutConfig
import ru.calvotor.darkstore.common.data.settings.BrarotroAnalyticsConfig
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log

class SettingsRepository(val preferences: PreferencesStorage) : SettingsDataSource {

    companion object {

        const val APP_PRODUCT_NAME = "darkstore"

        /**
         * Minimum interval between real fetches: 5 hours (18000 seconds) in release builds and 5
         * minutes (300 seconds) otherwise. Fetch calls made within the interval return cached
         * values.
         */
        private val CONFIG_CACHE_EXPIRATION_RELEASE_SECONDS = TimeUnit.HOURS.toSeconds(5)
        private val CONFIG_CACHE_EXPIRATION_DEBUG_SECONDS = TimeUnit.MINUTES.toSeconds(5)
    }

    /**
     * This is the process-wide Remote Config instance, so settings and defaults applied here
     * affect every other user of getInstance().
     */
    private val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {

        Log.dr("RemoteConfig: init SettingsRepository")

        val configCacheExpirationSeconds =
            if (CommonUtils.isReleaseBuildType("release")) CONFIG_CACHE_EXPIRATION_RELEASE_SECONDS
            else CONFIG_CACHE_EXPIRATION_DEBUG_SECONDS

        val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(configCacheExpirationSeconds)
            .build()

        // Both calls are asynchronous and not awaited, so a getter run right after construction
        // can still see Remote Config's built-in defaults rather than the XML ones.
        firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    override fun fetchRemoteConfigs() {
        // Fetch and activation happen in one step, and newly fetched values reach the getters only
        // after this task completes. The outcome is only logged; a failure leaves the previously
        // active or default values in place.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d("RemoteConfig: remote fetch succeeded")
                } else {
                    Log.d("RemoteConfig: remote fetch failed")
                }
            }
            .addOnFailureListener { exception -> Log.ec(exception) }
    }

    override val isWarehouseSelectEnabled: Boolean get() {
        // Reads the active value on each access. A key absent from both the fetched config and the
        // defaults reads as false.
        val warehouseSelectEnabled = firebaseRemoteConfig.getBoolean("warehouse_select_enabled")
        Log.d("RemoteConfig warehouse_select_enabled: $warehouseSelectEnabled")
        return warehouseSelectEnabled
    }

    override val isCancelPickingEnabled: Boolean get() {
        val orderCancelPickingEnabled =
            firebaseRemoteConfig.getBoolean("order_cancel_picking_enabled")
        Log.d("RemoteConfig order_cancel_picking_enabled: $orderCancelPickingEnabled")
        return orderCancelPickingEnabled
    }

    override val isCancelDeliveryEnabled: Boolean get() {
        val orderCancelDeliveryEnabled =
            firebaseRemoteConfig.getBoolean("order_cancel_delivery_enabled")
        Log.d("RemoteConfig order_cancel_delivery_enabled: $orderCancelDeliveryEnabled")
        return orderCancelDeliveryEnabled
    }

    override val isSplitUpOrderTaskEnabled: Boolean get() {
        val orderSplitUpTaskEnabled =
            firebaseRemoteConfig.getBoolean("order_split_up_task_enabled")
        Log.d("RemoteConfig order_split_up_task_enabled: $orderSplitUpTaskEnabled")
        return orderSplitUpTaskEnabled
    }

    /**
     * The chat is enabled only when both the chats flag and the general Brarotro flag are true.
     */
    override val isInAppSupportChatEnabled: Boolean get() {
        // Reading the property once into a local means both flags come from a single parse of the
        // JSON. If that parse fails, both flags come from the default-constructed config.
        val brarotroAnalyticsConfig = this.brarotroAnalyticsConfig
        val brarotroChatsEnabled = brarotroAnalyticsConfig.brarotroChatsEnabled
        Log.d("RemoteConfig BrarotroChatsEnabled: $brarotroChatsEnabled")
        return brarotroChatsEnabled && brarotroAnalyticsConfig.brarotroEnabled
    }

    override val tokenExpirationGap: Long get() {
        // An absent key reads as 0.
        val tokenExpirationGap = firebaseRemoteConfig.getLong("token_expiration_gap")
        Log.d("RemoteConfig token_expiration_gap: $tokenExpirationGap")
        return tokenExpirationGap
    }

    override val forceUpdateConfig: ForceUpdateConfig? get() {
        try {
            val gson = Gson()
            // An absent key yields an empty string, for which Gson returns null. Callers therefore
            // get null both for a missing config and for malformed JSON.
            val json = firebaseRemoteConfig.getString("force_update_config")

            Log.d("RemoteConfig force_update_config: $json")

            return gson.fromJson(json, ForceUpdateConfig::class.java)
        } catch (exception: Exception) {

            Log.ec(exception)
        }

        return null
    }

    /**
     * Parse failures are logged and fall back to a default-constructed config. The same pattern is
     * used in the Amplitude, Brarotro and geolocation getters below.
     */
    override val httpClientTimeoutConfig: HttpClientTimeoutConfig get() {
        // A new Gson and a fresh parse run on every access, so the result reflects the currently
        // active config.
        try {
            val gson = Gson()
            val json = firebaseRemoteConfig.getString("http_client_timeout_config")

            Log.d("RemoteConfig http_client_timeout_config: $json")

            return gson.fromJson(json, HttpClientTimeoutConfig::class.java)
                .also { Log.d(it.toString()) }
        } catch (exception: Exception) {

            Log.ec(exception)
        }

        return HttpClientTimeoutConfig()
    }

    override val amplitudeAnalyticsConfig: AmplitudeAnalyticsConfig get() {
        try {
            val gson = Gson()
            val json = firebaseRemoteConfig.getString("amplitude_analytics_config")

            Log.d("RemoteConfig amplitude_analytics_config: $json")

            return gson.fromJson(json, AmplitudeAnalyticsConfig::class.java)
                .also { Log.d(it?.toString().orEmpty()) }
        } catch (exception: Exception) {

            Log.ec(exception)
        }

        return AmplitudeAnalyticsConfig()
    }

    override val brarotroAnalyticsConfig: BrarotroAnalyticsConfig get() {
        try {
            val gson = Gson()
            val json = firebaseRemoteConfig.getString("brarotro_analytics_config")

            Log.d("RemoteConfig brarotro_analytics_config: $json")

            return gson.fromJson(json, BrarotroAnalyticsConfig::class.java)
                .also { Log.d(it.toString()) }
        } catch (exception: Exception) {

            Log.ec(exception)
        }

        return BrarotroAnalyticsConfig()
    }

    override val colibriAnalyticsConfig: ColibriAnalyticsConfig get() {
        // Unlike the other analytics configs, this getter never reads Remote Config. Each access
        // returns a new default-constructed instance.
        return ColibriAnalyticsConfig()
            .also { Log.d("ColibriAnalyticsConfig $it") }
    }

    override val geoLocationDetectConfig: GeoLocationDetectConfig get() {
        try {
            val gson = Gson()
            val json = firebaseRemoteConfig.getString("geolocation_detect_config")

            Log.d("RemoteConfig geolocation_detect_config: $json")

            return gson.fromJson(json, GeoLocationDetectConfig::class.java)
                .also { Log.d(it.toString()) }
        } catch (exception: Exception) {

            Log.ec(exception)
        }

        return GeoLocationDetectConfig()
    }

    override val serviceDarkStoreApiUrl: String get() {
        // Release builds always use the fixed production URL. Other builds use a URL stored in
        // preferences, falling back to the integration URL when none is stored.
        return if (CommonUtils.isReleaseBuildType("release")) {

            "https://api-p01.example/darkstore/"
        } else {

            preferences.getString("settings.dark.store.environment.url")
                ?: "https://ds-api-integration.example/"
        }
    }

    override val serviceDmsMobileApiUrl: String get() {
        // Follows the same rule as serviceDarkStoreApiUrl, with its own preferences key.
        return if (CommonUtils.isReleaseBuildType("release")) {

            "https://api-p01.example/dms-mobile/"
        } else {

            preferences.getString("settings.dms.mobile.environment.url")
                ?: " https://dms-mobile-api-gateway-integration.example/"
        }
    }

    override val alarmApiUrl: String get() {
        // Fixed for every build type, unlike the two service URLs.
        return "https://health.example/"
    }

    override val versionString: String get() {
        // The same version appears, in another format, in requestUserAgentHeader, so the two
        // strings change together.
        return "v5.17.0-b7143-release"
    }

    override val requestAcceptHeader: String get() {
        return "application/json"
    }

    override val requestUserAgentHeader: String get() {
        // Produces darkstore/5.17.0.7143 (Android <release> <brand> <model> <fingerprint>), with
        // the device details read from android.os.Build on each access.
        return "$APP_PRODUCT_NAME/5.17.0.7143 (" +
                "Android ${Build.VERSION.RELEASE} ${Build.BRAND} ${Build.MODEL} ${Build.FINGERPRINT})"
    }
}
