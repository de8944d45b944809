/*
 * Records a chosen delivery method, parcels it by enum name and exposes it as a one-entry
 * analytics map.
 */
package ru.calvotor.darkstore.featureorder.domain.model.delivery

import android.os.Parcel
import android.os.Parcelable

data class DeliveryTypeFrom(
    val deliveryMethod: DeliveryMethod,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryTypeFrom> {
            override fun createFromParcel(parcel: Parcel) =
                DeliveryTypeFrom(DeliveryMethod.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<DeliveryTypeFrom?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Built anew on each read; for example, BY_CAR gives the single entry delivery_type to BY_CAR.
     */
    val analyticParams: Map<String, String>  get() {
        return mapOf(
            "delivery_type" to deliveryMethod.toString(),
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deliveryMethod.name)
    }

    enum class DeliveryMethod {
        BY_BIKE, ON_FOOT, BY_ELECTRIC_BICYCLE, BY_MOTORCYCLE, BY_CAR, UNKNOWN,
    }
}
