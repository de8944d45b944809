/*
 * Carries a promo description and a count as a Parcelable written by hand.
 */
package ru.calvotor.darkstore.featureorder.domain.model.history

import android.os.Parcel
import android.os.Parcelable

data class OrderHistoryPromoItem(
    val description: String,
    val quantity: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderHistoryPromoItem> {
        override fun createFromParcel(parcel: Parcel): OrderHistoryPromoItem {
            // Reads the description and then the count, the order writeToParcel uses. The !!
            // throws if the string slot held null.
            return OrderHistoryPromoItem(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<OrderHistoryPromoItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeInt(quantity)
    }
}
