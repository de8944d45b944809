/*
 * Provides a fixed IDarkstoreSettings for ShiftStubRepository: every has* check answers false,
 * while the four is* properties answer true, features is empty and orderWeight and selfPickup are
 * null. It holds no state, so it writes nothing when parceled and CREATOR builds an equal default
 * instance from any parcel.
 */
package ru.calvotor.darkstore.featureshift.data.model.stub

import android.os.Parcel
import android.os.Parcelable
import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings
import ru.calvotor.darkstore.common.interfaces.account.IOrdersWeightSettings
import ru.calvotor.darkstore.common.interfaces.account.ISelfPickupSettings

class StubDarkStoreSettings() : IDarkstoreSettings, Parcelable {

    /**
     * Reads nothing from the parcel, matching writeToParcel, which writes nothing.
     */
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hasPickedProductSwitchPosition(): Boolean {
        return false
    }

    override fun hasBitSoundsActive() = false

    override fun hasSoftSoundsActive() = false

    override fun hasDisplayOrderWeight(): Boolean {
        return false
    }

    override fun hasHidePickingProducts(): Boolean {
        return false
    }

    /**
     * Unlike the has* checks, this and the other three is* properties report their feature as on.
     */
    override val isNotForSaleLabelEnabled: Boolean get() {
        return true
    }

    /**
     * An empty list, so no IDarkstoreSettings.Feature is listed as present.
     */
    override val features: List<IDarkstoreSettings.Feature> = listOf()

    override fun hasUseDefectsReviewTaskForSupply() = false

    override val isTTNPhotoEnabled: Boolean get() {
        return true
    }

    override val isContainerAcceptanceEnabled: Boolean get() {
        return true
    }

    /**
     * Null here and in selfPickup, so callers must handle these settings being absent.
     */
    override val orderWeight: IOrdersWeightSettings? = null

    override val selfPickup: ISelfPickupSettings? = null

    override val isEvaluationSupplyDisplayed get() = true

    override fun hasPartnerShippingService() = false

    override fun hasPickerMotivation() = false

    override fun hasCancelPickingOrderByAdmin() = false

    override fun hasRnTrActive() = false

    override fun hasNativeTrDisabled() = false
    
    override fun hasVirtualAtsOn(): Boolean  = false

    override fun hasNoClicksPicking() = false

    override fun hasFetchCoordinates() = false

    override fun hasPickingZoomPics() = false

    override fun hasSupermarketProcessingSchedule() = false

    override fun hasHideAcceptance() = false

    override fun hasAutoDispatching() = false

    override fun hasHeavyOrder() = false

    override fun hasVoxImplantOn() = false

    override fun hasDarkstoreKitchen() = false

    /**
     * Named CREATOR so the Android framework finds it when unparceling; newArray returns an array
     * of nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<StubDarkStoreSettings> {
        override fun createFromParcel(parcel: Parcel): StubDarkStoreSettings {
            return StubDarkStoreSettings(parcel)
        }

        override fun newArray(size: Int): Array<StubDarkStoreSettings?> {
            return arrayOfNulls(size)
        }
    }
}
