/*
 * Parcelable per-user settings: a list of enabled features, optional order-weight thresholds, and
 * boolean query methods for individual features.
 */
package app.obvorio.common.interfaces.account

import android.os.Parcelable

interface IUserSettings : Parcelable {
    val features: List<UserFeature>
    /**
     * Nullable, so callers must handle a user with no weight thresholds configured.
     */
    val orderWeight: IOrdersWeightSettings?

    fun hasPhoneBackCall(): Boolean
    fun hasFetchCoordinates(): Boolean
    fun hasDisplayOrderWeight(): Boolean
    fun hasPartnerShippingService(): Boolean

    enum class UserFeature {
        MASKING_PHONE_BACK_CALL,
        FETCH_GPS_COORDINATES,
        DISPLAY_ORDER_WEIGHT,
        PARTNER_SHIPPING_SERVICE,
        UNKNOWN
    }
}
