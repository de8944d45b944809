/*
 * Describes the settings of the current dark store as a Parcelable contract: two nullable
 * sub-settings objects, four boolean flags, the raw list of features, and one boolean query per
 * switch. Being Parcelable, an implementation can travel inside a Bundle or Intent between Android
 * components. Callers read single switches through the is and has members, while features hands
 * over the enum values themselves.
 */
package ru.calvotor.darkstore.common.interfaces

import android.os.Parcelable
import ru.calvotor.darkstore.common.interfaces.account.IOrdersWeightSettings
import ru.calvotor.darkstore.common.interfaces.account.ISelfPickupSettings

/**
 * Интерфейс для получения всех настроек, связанных с текущий даркстором
 */
interface IDarkstoreSettings : Parcelable {

    /**
     * Nullable, so callers must handle absent weight settings before reading them; selfPickup
     * below follows the same rule.
     */
    val orderWeight: IOrdersWeightSettings?
    val selfPickup: ISelfPickupSettings?
    val isEvaluationSupplyDisplayed: Boolean
    val isNotForSaleLabelEnabled: Boolean
    val isContainerAcceptanceEnabled: Boolean
    val isTTNPhotoEnabled: Boolean
    /**
     * Being a List of the enum, it may hold UNKNOWN next to named values; CALCULATE_STATISTICS has
     * no has-method in this interface, so it is reachable only through this list.
     */
    val features: List<Feature>
    fun hasVirtualAtsOn(): Boolean
    fun hasVoxImplantOn(): Boolean
    fun hasFetchCoordinates(): Boolean
    fun hasDisplayOrderWeight(): Boolean
    fun hasPartnerShippingService(): Boolean
    fun hasHidePickingProducts(): Boolean
    fun hasCancelPickingOrderByAdmin(): Boolean
    fun hasSupermarketProcessingSchedule(): Boolean
    fun hasUseDefectsReviewTaskForSupply(): Boolean
    fun hasAutoDispatching(): Boolean
    fun hasNativeTrDisabled(): Boolean
    fun hasRnTrActive(): Boolean
    fun hasDarkstoreKitchen(): Boolean
    fun hasPickingZoomPics(): Boolean
    fun hasNoClicksPicking(): Boolean
    fun hasPickedProductSwitchPosition(): Boolean
    fun hasPickerMotivation(): Boolean
    fun hasHideAcceptance(): Boolean
    fun hasHeavyOrder(): Boolean
    fun hasBitSoundsActive(): Boolean
    fun hasSoftSoundsActive(): Boolean

    /**
     * Adding or reordering constants shifts their ordinals, which matters to any code that stores
     * or parcels features by ordinal rather than by name.
     */
    enum class Feature {
        VIRTUAL_ATS_ON,
        VOXIMPLANT_IS_ON,
        FETCH_GEOLOCATION,
        DISPLAY_ORDER_WEIGHT,
        PARTNER_SHIPPING_SERVICE,
        HIDE_ACCEPTANCE_TAB,
        CANCEL_PICKING_ORDER_BY_ADMIN,
        SUPERMARKET_PROCESSING_SCHEDULE,
        USE_DEFECTS_REVIEW_TASK_FOR_SUPPLY,
        CALCULATE_STATISTICS,
        AUTO_DISPATCHING,
        NATIVE_TR_DISABLED,
        RN_TR_ACTIVE,
        DARK_STORE_KITCHEN,
        PICKING_ZOOM_PICS,
        TTN_PHOTO_ENABLED,
        DMS_EVALUATION_SUPPLY_DISPLAYED,
        DMS_CONTAINER_ACCEPTANCE_TASK_DISPLAY_ENABLED,
        NO_CLICKS_PICKING,
        DMS_NOT_FOR_SALE_ICON_ENABLED,
        PICKED_PRODUCT_SWITCH_POSITION,
        HIDE_PICKING_PRODUCTS,
        HEAVY_ORDER,
        BIT_SOUNDS_ACTIVE,
        LIGHT_SOUNDS_ACTIVE,

        UNKNOWN
    }
}
