/*
 * Wraps a list of order strings as a Parcelable, so it can travel in Android Bundles; the list is
 * written and read back as a single string list.
 */
package ru.calvotor.darkstore.featureorder.domain.model.delivery

import android.os.Parcel
import android.os.Parcelable

data class DeliveryOrdersForm(val orders: List<String>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryOrdersForm> {
            override fun createFromParcel(parcel: Parcel) =
                DeliveryOrdersForm(parcel.createStringArrayList()!!)

            override fun newArray(size: Int): Array<DeliveryOrdersForm?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(orders)
    }
}
