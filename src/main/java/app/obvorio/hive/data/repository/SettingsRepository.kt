/*
 * Supplies app settings from Firebase Remote Config, from local preferences and from fixed values.
 * The init block sets the minimum fetch interval and the in-app defaults. fetchRemoteConfigs then
 * fetches and activates remote values in the background, and the getters read whatever values are
 * active at the time of the call. Each JSON-backed getter reads one string key, parses it with
 * Gson and logs it. On any exception it logs the error and returns a default-constructed config,
 * or null for the force-update config. Flag properties query Remote Config on every access, so
 * their values can change after a later activation.
 */
package app.obvorio.hive.data.repository

import android.os.Build
import app.obvorio.common.data.ForceUpdateConfig
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.data.settings.AmplitudeAnalyticsConfig
import app.obvorio.common.data.settings.GeoLocationDetectConfig
import app.obvorio.common.data.settings.HttpClientTimeoutConfig
import app.obvorio.common.data.settings.BrarotroAnalyticsConfig
import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.Log
import app.obvorio.hive.BuildConfig
import app.obvorio.hive.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SettingsRepository @Inject constructor(
    val preferences: PreferencesStorage,
) : SettingsDataSource {

    /**
     * Minimum intervals between remote fetches, chosen by build type in init.
     */
    companion object {
        /**
         * Cache expiration in seconds
         */
        private val CONFIG_CACHE_EXPIRATION_RELEASE_SECONDS =
            TimeUnit.HOURS.toSeconds(5) // 5 hours
        private val CONFIG_CACHE_EXPIRATION_DEBUG_SECONDS =
            TimeUnit.MINUTES.toSeconds(5) // 5 minutes

        const val APP_PRODUCT_NAME = "darkstore"
    }

    /**
     * This is the process-wide default Remote Config instance, so settings and defaults applied
     * here affect every user of it.
     */
    private val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        Log.dr("RemoteConfig: init SettingsRepository")
        // A release build type gives 18000 seconds (5 hours); any other build type gives 300
        // seconds. Within that interval, fetchAndActivate serves cached values instead of fetching
        // again.
        val cacheExpirationSeconds =
            if (CommonUtils.isReleaseBuildType(BuildConfig.BUILD_TYPE)) {
                CONFIG_CACHE_EXPIRATION_RELEASE_SECONDS
            } else {
                CONFIG_CACHE_EXPIRATION_DEBUG_SECONDS
            }

        val configSettings: FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(cacheExpirationSeconds)
                .build()

        // Neither async task is awaited, so construction returns before these settings and the
        // defaults below take effect.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // For any key missing from the activated remote values, getString and getBoolean return
        // the value from this XML resource.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * Returns at once; getters see new values only after the fetch and activation complete. A
     * failed task triggers both listeners, so a failure is logged once as a message and once with
     * its exception.
     */
    override fun fetchRemoteConfigs() {
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d("RemoteConfig: remote fetch succeeded")
                } else {
                    Log.d("RemoteConfig: remote fetch failed")
                }
            }
            .addOnFailureListener { e ->
                Log.ec(e)
            }
    }

    /**
     * The JSON getters below share this pattern: read the key, parse it, log the result, and fall
     * back to the config class's no-argument defaults if parsing throws.
     */
    override fun getAmplitudeAnalyticsConfig(): AmplitudeAnalyticsConfig {
        return try {
            val gson = Gson()
            val json = firebaseRemoteConfig.getString("amplitude_analytics_config")
            Log.d("RemoteConfig amplitude_analytics_config: $json")
            gson.fromJson(json, AmplitudeAnalyticsConfig::class.java).apply {
                Log.d(toString())
            }
        } catch (e: Exception) {
            Log.ec(e)
            AmplitudeAnalyticsConfig()
        }
    }

    /**
     * Unlike the other JSON getters, this one returns null on failure, so callers get no config
     * rather than a default one.
     */
    override fun getForceUpdateConfig(): ForceUpdateConfig? {
        return try {
            val gson = Gson()
            val json = firebaseRemoteConfig.getString("force_update_config")
            Log.d("RemoteConfig force_update_config: $json")
            (gson.fromJson(json, ForceUpdateConfig::class.java))
        } catch (e: Exception) {
            Log.ec(e)
            null
        }
    }

    override fun getGeoLocationDetectConfig(): GeoLocationDetectConfig {
        return try {
            val gson = Gson()
            val json = firebaseRemoteConfig.getString("geolocation_detect_config")
            Log.d("RemoteConfig geolocation_detect_config: $json")
            gson.fromJson(json, GeoLocationDetectConfig::class.java).apply {
                Log.d(this.toString())
            }
        } catch (e: Exception) {
            Log.ec(e)
            GeoLocationDetectConfig()
        }
    }

    /**
     * The explicit type argument has no effect; the class argument already fixes the result type.
     */
    override fun getHttpClientTimeoutConfig(): HttpClientTimeoutConfig {
        return try {
            val gson = Gson()
            val json = firebaseRemoteConfig.getString("http_client_timeout_config")
            Log.d("RemoteConfig http_client_timeout_config: $json")
            gson.fromJson<HttpClientTimeoutConfig>(json, HttpClientTimeoutConfig::class.java).apply {
                Log.d(this.toString())
            }
        } catch (e: Exception) {
            Log.ec(e)
            HttpClientTimeoutConfig()
        }
    }

    override fun getBrarotroAnalyticsConfig(): BrarotroAnalyticsConfig  {
        return try {
            val gson = Gson()
            val json = firebaseRemoteConfig.getString("brarotro_analytics_config")
            Log.d("RemoteConfig brarotro_analytics_config: $json")
            gson.fromJson<BrarotroAnalyticsConfig>(json, BrarotroAnalyticsConfig::class.java).apply {
                Log.d(this.toString())
            }
        } catch (e: Exception) {
            Log.ec(e)
            BrarotroAnalyticsConfig()
        }
    }

    override fun getRequestAcceptHeader(): String = "application/json"

    /**
     * Produces "darkstore/<fixed app version> (Android <release> <brand> <model> <fingerprint>)",
     * with every part taken from the android.os.Build fields of the running device.
     */
    override fun getRequestUserAgentHeader(): String {
        val appInfo = "Android ${Build.VERSION.RELEASE} " +
                "${Build.BRAND} " +
                "${Build.MODEL} " +
                Build.FINGERPRINT
        // The app version in this header is written in the code and is not read from BuildConfig.
        return "$APP_PRODUCT_NAME/3.17.0.3198 ($appInfo)"
    }

    override fun getVersionString(): String =
        "v3.17.0-b3198-release"

    /**
     * Release builds always use the fixed production URL and ignore the preference. Other build
     * types use the "settings.environment.url" preference and fall back to the integration URL
     * when it is null.
     */
    override fun getServiceApiUrl(): String =
        if (CommonUtils.isReleaseBuildType(BuildConfig.BUILD_TYPE)) {
            "https://api.shop.example/darkstore/"
        } else {
            preferences.getString("settings.environment.url")
                ?: "https://api-integration.shop.example/"
        }

    /**
     * This class does not cache the flag; each read asks Remote Config again and logs the value.
     */
    override val isCancelDeliveryEnabled: Boolean
        get() {
            val enabled = firebaseRemoteConfig.getBoolean("order_cancel_delivery_enabled")
            Log.d("RemoteConfig order_cancel_delivery_enabled: $enabled")
            return enabled
        }

    override val isCancelPickingEnabled: Boolean
        get() {
            val enabled = firebaseRemoteConfig.getBoolean("order_cancel_picking_enabled")
            Log.d("RemoteConfig order_cancel_picking_enabled: $enabled")
            return enabled
        }

    /**
     * Включена ли поддержка чатов
     */
    override val isInAppSupportChatEnabled: Boolean
        get() {
            // Chat needs both brarotroChatsEnabled and brarotroEnabled. If the config fails to
            // parse, the BrarotroAnalyticsConfig defaults decide.
            val brarotroAnalyticsConfig = this.getBrarotroAnalyticsConfig()
            // Reading this property calls getBrarotroAnalyticsConfig, so the JSON is parsed and
            // logged again on every access.
            val brarotroChatsEnabled = brarotroAnalyticsConfig.brarotroChatsEnabled
            Log.d("RemoteConfig BrarotroChatsEnabled: $brarotroChatsEnabled")
            // For example, chats enabled with brarotroEnabled false gives false.
            return brarotroChatsEnabled && brarotroAnalyticsConfig.brarotroEnabled
        }

    /**
     * Like the other boolean flags, this one is read on every access, so it reflects the currently
     * activated value or the XML default.
     */
    override val isPushyServiceEnabled: Boolean
        get() {
            val enabled = firebaseRemoteConfig.getBoolean("pushy_service_enabled")
            Log.d("RemoteConfig pushy_service_enabled: $enabled")
            return enabled
        }

    override  val isSplitUpOrderTaskEnabled: Boolean
        get() {
            val enabled = firebaseRemoteConfig.getBoolean("order_split_up_task_enabled")
            Log.d("RemoteConfig order_split_up_task_enabled: $enabled")
            return enabled
        }

    override val isWarehouseSelectEnabled: Boolean
        get() {
            val enabled = firebaseRemoteConfig.getBoolean("warehouse_select_enabled")
            Log.d("RemoteConfig warehouse_select_enabled: $enabled")
            return enabled
        }
}
