/*
 * Holds where and how an order is delivered and copies it through an Android Parcel by hand. The
 * Parcel constructor and writeToParcel must keep one field order: comment, coordinates, entrance,
 * flat, floor, houseAddress, the two flags as ints, then intercom.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class OrderDeliveryDestination(
    val comment: String?,
    val coordinates: OrderCoordinates,
    val entrance: String?,
    val flat: String?,
    val floor: String?,
    val houseAddress: String,
    val leaveAtTheDoor: Boolean,
    val clientPickUp: Boolean,
    val intercom: String?
) : Parcelable {
    /**
     * A null houseAddress in the Parcel throws at the !!, and any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcelableCreator<OrderCoordinates>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(comment)
        // The coordinates are written inline with no class header, so the constructor reads them
        // straight through parcelableCreator.
        coordinates.writeToParcel(dest, flags)
        dest.writeString(entrance)
        dest.writeString(flat)
        dest.writeString(floor)
        dest.writeString(houseAddress)
        dest.writeInt(if (leaveAtTheDoor) 1 else 0)
        dest.writeInt(if (clientPickUp) 1 else 0)
        dest.writeString(intercom)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDeliveryDestination> {
        override fun createFromParcel(parcel: Parcel): OrderDeliveryDestination {
            return OrderDeliveryDestination(parcel)
        }

        override fun newArray(size: Int): Array<OrderDeliveryDestination?> {
            return arrayOfNulls(size)
        }
    }
}
