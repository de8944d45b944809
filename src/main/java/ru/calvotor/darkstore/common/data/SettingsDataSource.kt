/*
 * Declares the contract for reading app settings: feature flags, a token expiration gap, API URLs,
 * HTTP header values, a version string and typed config objects for HTTP timeouts, analytics and
 * geolocation. A single call, fetchRemoteConfigs, sits beside these read-only properties. The
 * companion object holds string keys under which some of these values are stored.
 */
package ru.calvotor.darkstore.common.data

import ru.calvotor.darkstore.common.data.settings.AmplitudeAnalyticsConfig
import ru.calvotor.darkstore.common.data.settings.ColibriAnalyticsConfig
import ru.calvotor.darkstore.common.data.settings.GeoLocationDetectConfig
import ru.calvotor.darkstore.common.data.settings.HttpClientTimeoutConfig
import ru.calvotor.darkstore.common.data.settings.BrarotroAnalyticsConfig

interface SettingsDataSource {

    /**
     * Returns Unit, so callers get no result or completion signal from this call and read the
     * properties afterwards.
     */
    fun fetchRemoteConfigs()

    val isSplitUpOrderTaskEnabled: Boolean
    val isCancelPickingEnabled: Boolean
    val isCancelDeliveryEnabled: Boolean
    val tokenExpirationGap: Long
    val isInAppSupportChatEnabled: Boolean
    val alarmApiUrl: String
    val serviceDarkStoreApiUrl: String
    val serviceDmsMobileApiUrl: String
    val versionString: String
    val requestUserAgentHeader: String
    val requestAcceptHeader: String
    val isWarehouseSelectEnabled: Boolean
    val httpClientTimeoutConfig: HttpClientTimeoutConfig
    val brarotroAnalyticsConfig: BrarotroAnalyticsConfig
    val colibriAnalyticsConfig: ColibriAnalyticsConfig
    val amplitudeAnalyticsConfig: AmplitudeAnalyticsConfig
    /**
     * This is the only nullable property, so every caller must handle null.
     */
    val forceUpdateConfig: ForceUpdateConfig?
    val geoLocationDetectConfig: GeoLocationDetectConfig

    /**
     * Some properties have no key here, such as isInAppSupportChatEnabled and
     * colibriAnalyticsConfig, and PREF_PARAM_DMS_ENVIRONMENT_TYPE has no matching property.
     */
    companion object {
        const val PREF_WAREHOUSE_SELECT_ENABLED = "warehouse_select_enabled"
        const val PREF_CANCEL_PICKING_ENABLED = "order_cancel_picking_enabled"
        const val PREF_CANCEL_DELIVERY_ENABLED = "order_cancel_delivery_enabled"
        const val PREF_SPLIT_UP_ORDER_TASK_ENABLED = "order_split_up_task_enabled"
        /**
         * The three environment keys use dotted names, while the other keys use snake_case.
         */
        const val PREF_PARAM_DARK_STORE_ENVIRONMENT_URL = "settings.dark.store.environment.url"
        const val PREF_PARAM_DMS_MOBILE_ENVIRONMENT_URL = "settings.dms.mobile.environment.url"
        const val PREF_PARAM_DMS_ENVIRONMENT_TYPE = "settings.environment.type"
        const val PREF_TOKEN_EXPIRATION_GAP = "token_expiration_gap"
        const val PREF_HTTP_CLIENT_TIMEOUT_CONFIG = "http_client_timeout_config"
        const val PREF_BRAROTRO_ANALYTICS_CONFIG = "brarotro_analytics_config"
        const val PREF_AMPLITUDE_ANALYTICS_CONFIG = "amplitude_analytics_config"
        const val PREF_FORCE_UPDATE_CONFIG = "force_update_config"
        const val PREF_GEOLOCATION_DETECT_CONFIG = "geolocation_detect_config"
    }
}
