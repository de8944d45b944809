/*
 * Carries a barcode, a display id and a count across a Parcel, reading the fields back in the
 * order they were written.
 */
package ru.calvotor.darkstore.featureorder.domain.model.history

import android.os.Parcel
import android.os.Parcelable

class OrderHistoryPackageItem(
    val barcode: String?,
    val displayId: String,
    val quantity: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderHistoryPackageItem> {
        override fun createFromParcel(parcel: Parcel): OrderHistoryPackageItem {
            // The barcode may come back null, but displayId is forced non-null. The !! throws
            // NullPointerException if that slot held a null.
            return OrderHistoryPackageItem(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderHistoryPackageItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(barcode)
        out.writeString(displayId)
        out.writeInt(quantity)
    }
}
