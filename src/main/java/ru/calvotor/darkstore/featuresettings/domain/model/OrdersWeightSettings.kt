/*
 * Carries two kilogram thresholds for order weight, a display level and a warning level, and
 * parcels them as two serialized BigDecimals. DarkstoreSettings embeds it by calling writeToParcel
 * and CREATOR directly.
 */
package ru.calvotor.darkstore.featuresettings.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import ru.calvotor.darkstore.common.interfaces.account.IOrdersWeightSettings

data class OrdersWeightSettings(
	override val displayLevelInKilograms: BigDecimal,
	override val warningLevelInKilograms: BigDecimal
) : IOrdersWeightSettings {

	override fun describeContents(): Int = 0

	/**
	 * Field order matters: the display level is written first and the warning level second,
	 * matching the reads in createFromParcel.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeSerializable(displayLevelInKilograms)
		writeSerializable(warningLevelInKilograms)
	}

	class Creator : Parcelable.Creator<OrdersWeightSettings> {
		/**
		 * A missing or non-BigDecimal value makes the cast throw instead of producing a default.
		 */
		override fun createFromParcel(parcel: Parcel): OrdersWeightSettings {
			val displayLevelInKilograms = parcel.readSerializable() as BigDecimal
			val warningLevelInKilograms = parcel.readSerializable() as BigDecimal

			return OrdersWeightSettings(displayLevelInKilograms, warningLevelInKilograms)
		}

		override fun newArray(size: Int): Array<OrdersWeightSettings?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OrdersWeightSettings> = Creator()
	}

}
