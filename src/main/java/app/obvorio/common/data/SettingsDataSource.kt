/*
 * Declares the source of app settings: service API URL, force-update, timeout, analytics and
 * geolocation configs, the version string, feature flags and HTTP request headers.
 * fetchRemoteConfigs returns Unit, so whatever it fetches reaches callers only through the
 * getters.
 */
package app.obvorio.common.data

import app.obvorio.common.data.settings.AmplitudeAnalyticsConfig
import app.obvorio.common.data.settings.GeoLocationDetectConfig
import app.obvorio.common.data.settings.HttpClientTimeoutConfig
import app.obvorio.common.data.settings.BrarotroAnalyticsConfig

interface SettingsDataSource {

    fun getServiceApiUrl(): String
    /**
     * Among the five config getters only this one is nullable; the other four always return a
     * value by type.
     */
    fun getForceUpdateConfig(): ForceUpdateConfig?
    fun getHttpClientTimeoutConfig(): HttpClientTimeoutConfig
    fun getAmplitudeAnalyticsConfig(): AmplitudeAnalyticsConfig
    fun getBrarotroAnalyticsConfig(): BrarotroAnalyticsConfig
    fun getGeoLocationDetectConfig(): GeoLocationDetectConfig
    fun getVersionString(): String

    /**
     * Six Boolean feature flags; the companion holds keys for five of them, none for the in-app
     * support chat.
     */
    fun isSplitUpOrderTaskEnabled(): Boolean
    fun isCancelPickingEnabled(): Boolean
    fun isCancelDeliveryEnabled(): Boolean
    fun isPushyServiceEnabled(): Boolean
    fun isWarehouseSelectEnabled(): Boolean
    fun isInAppSupportChatEnabled(): Boolean

    fun fetchRemoteConfigs()

    fun getRequestUserAgentHeader(): String
    fun getRequestAcceptHeader(): String

    /**
     * Key strings: one for the environment URL, five matching the config getters and five for
     * feature flags.
     */
    companion object {
        const val PREF_PARAM_ENVIRONMENT_URL = "settings.environment.url"
        const val PREF_FORCE_UPDATE_CONFIG = "force_update_config"
        const val PREF_HTTP_CLIENT_TIMEOUT_CONFIG = "http_client_timeout_config"
        const val PREF_AMPLITUDE_ANALYTICS_CONFIG = "amplitude_analytics_config"
        const val PREF_BRAROTRO_ANALYTICS_CONFIG = "brarotro_analytics_config"
        const val PREF_GEOLOCATION_DETECT_CONFIG = "geolocation_detect_config"

        const val PREF_PUSHY_SERVICE_ENABLED = "pushy_service_enabled"
        const val PREF_CANCEL_DELIVERY_ENABLED = "order_cancel_delivery_enabled"
        const val PREF_CANCEL_PICKING_ENABLED = "order_cancel_picking_enabled"
        const val PREF_WAREHOUSE_SELECT_ENABLED = "warehouse_select_enabled"
        const val PREF_SPLIT_UP_ORDER_TASK_ENABLED = "order_split_up_task_enabled"
    }
}
