/*
 * Holds one darkstore's enabled feature flags, optional order-weight thresholds, self-pickup
 * settings and creation time, and answers each feature query by checking membership in the flag
 * list. The object is Parcelable. writeToParcel and the nested Creator must handle fields in the
 * same order. The companion CREATOR exposes that Creator to Android's parcel machinery.
 */
package ru.calvotor.darkstore.featuresettings.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.calvotor.darkstore.common.domain.location.entity.SelfPickupSettings
import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings

/**
 * features may hold duplicates or appear in any order, because every query only checks membership.
 */
data class DarkstoreSettings(
	override val features: List<IDarkstoreSettings.Feature>,
	override val orderWeight: OrdersWeightSettings?,
	override val selfPickup: SelfPickupSettings?,
	val createdAt: Date
) : IDarkstoreSettings {

	constructor() : this(
		features = emptyList(),
		orderWeight = null,
		selfPickup = SelfPickupSettings(hasPickup = false),
		createdAt = Date(),
	)

	/**
	 * Each query is a linear contains() over features, so its cost grows with the list size.
	 */
	override fun hasVirtualAtsOn(): Boolean = features.contains(IDarkstoreSettings.Feature.VIRTUAL_ATS_ON)

	override fun hasVoxImplantOn(): Boolean = features.contains(IDarkstoreSettings.Feature.VOXIMPLANT_IS_ON)

	override fun hasAutoDispatching(): Boolean = features.contains(IDarkstoreSettings.Feature.AUTO_DISPATCHING)

	override fun hasRnTrActive(): Boolean = features.contains(IDarkstoreSettings.Feature.RN_TR_ACTIVE)

	override fun hasNativeTrDisabled(): Boolean = features.contains(IDarkstoreSettings.Feature.NATIVE_TR_DISABLED)

	/**
	 * The soft-sounds query is answered by the LIGHT_SOUNDS_ACTIVE flag.
	 */
	override fun hasSoftSoundsActive(): Boolean = features.contains(IDarkstoreSettings.Feature.LIGHT_SOUNDS_ACTIVE)

	override fun hasBitSoundsActive(): Boolean = features.contains(IDarkstoreSettings.Feature.BIT_SOUNDS_ACTIVE)

	override fun hasCancelPickingOrderByAdmin(): Boolean =
		features.contains(IDarkstoreSettings.Feature.CANCEL_PICKING_ORDER_BY_ADMIN)

	override fun hasHideAcceptance(): Boolean = features.contains(IDarkstoreSettings.Feature.HIDE_ACCEPTANCE_TAB)

	override fun hasFetchCoordinates(): Boolean =
		features.contains(IDarkstoreSettings.Feature.FETCH_GEOLOCATION)

	override fun hasUseDefectsReviewTaskForSupply(): Boolean =
		features.contains(IDarkstoreSettings.Feature.USE_DEFECTS_REVIEW_TASK_FOR_SUPPLY)

	override fun hasHidePickingProducts(): Boolean =
			features.contains(IDarkstoreSettings.Feature.HIDE_PICKING_PRODUCTS)

	override fun hasPickedProductSwitchPosition(): Boolean =
			features.contains(IDarkstoreSettings.Feature.PICKED_PRODUCT_SWITCH_POSITION)

	override fun hasDisplayOrderWeight(): Boolean =
		features.contains(IDarkstoreSettings.Feature.DISPLAY_ORDER_WEIGHT)

	override fun hasHeavyOrder(): Boolean =
			features.contains(IDarkstoreSettings.Feature.HEAVY_ORDER)

	override fun hasPartnerShippingService(): Boolean =
			features.contains(IDarkstoreSettings.Feature.PARTNER_SHIPPING_SERVICE)

	/**
	 * Picker motivation is reported by the CALCULATE_STATISTICS flag.
	 */
	override fun hasPickerMotivation(): Boolean =
			features.contains(IDarkstoreSettings.Feature.CALCULATE_STATISTICS)

	override val isTTNPhotoEnabled: Boolean get() =
			features.contains(IDarkstoreSettings.Feature.TTN_PHOTO_ENABLED)

	override val isEvaluationSupplyDisplayed: Boolean get() =
			features.contains(IDarkstoreSettings.Feature.DMS_EVALUATION_SUPPLY_DISPLAYED)

	override val isContainerAcceptanceEnabled: Boolean get() =
			features.contains(IDarkstoreSettings.Feature.DMS_CONTAINER_ACCEPTANCE_TASK_DISPLAY_ENABLED)

	override val isNotForSaleLabelEnabled: Boolean get() =
			features.contains(IDarkstoreSettings.Feature.DMS_NOT_FOR_SALE_ICON_ENABLED)

	override fun hasNoClicksPicking(): Boolean =
			features.contains(IDarkstoreSettings.Feature.NO_CLICKS_PICKING)

	override fun hasSupermarketProcessingSchedule(): Boolean =
			features.contains(IDarkstoreSettings.Feature.SUPERMARKET_PROCESSING_SCHEDULE)

	override fun hasDarkstoreKitchen(): Boolean =
			features.contains(IDarkstoreSettings.Feature.DARK_STORE_KITCHEN)

	override fun hasPickingZoomPics(): Boolean =
			features.contains(IDarkstoreSettings.Feature.PICKING_ZOOM_PICS)

	override fun describeContents(): Int = 0

	/**
	 * Writes features as a count followed by each enum name. For example, [HEAVY_ORDER,
	 * TTN_PHOTO_ENABLED] becomes 2, "HEAVY_ORDER", "TTN_PHOTO_ENABLED". Next comes a presence
	 * marker with the optional weight, then selfPickup, then createdAt.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeInt(features.size)
		features.forEach { writeString(it.name) }
		// orderWeight is written inline rather than through writeParcelable, so a 0/1 marker tells
		// the reader whether the weight fields follow.
		if (orderWeight == null) {
			writeInt(0)
		} else {
			writeInt(1)
			// Only the weight fields are written, with no class name, so the reader must call
			// OrdersWeightSettings.CREATOR directly.
			orderWeight.writeToParcel(out, flags)
		}
		writeParcelable(selfPickup, flags)
		writeSerializable(createdAt)
	}

	class Creator : Parcelable.Creator<DarkstoreSettings> {
		/**
		 * Kotlin evaluates named arguments in call-site order, so these reads consume the parcel
		 * in the order writeToParcel wrote it. An unknown feature name makes valueOf throw, and a
		 * null string fails at !!.
		 */
		override fun createFromParcel(parcel: Parcel): DarkstoreSettings = with(parcel) {
			DarkstoreSettings(
				features = List(parcel.readInt()) { IDarkstoreSettings.Feature.valueOf(readString()!!) },
				orderWeight = if (readInt() == 0) null else OrdersWeightSettings.CREATOR.createFromParcel(parcel),
				selfPickup = readParcelable(DarkstoreSettings::class.java.classLoader),
				createdAt = readSerializable() as Date,
			)
		}

		override fun newArray(size: Int): Array<DarkstoreSettings?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DarkstoreSettings> = Creator()
	}
}
