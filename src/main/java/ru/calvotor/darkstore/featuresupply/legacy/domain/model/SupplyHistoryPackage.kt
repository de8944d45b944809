/*
 * Wraps the display id of one history package so it can pass through an Android Parcel as a single
 * string.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SupplyHistoryPackage(val displayId: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayId)
    }

    class Creator : Parcelable.Creator<SupplyHistoryPackage> {
        // распаковываем объект
        override fun createFromParcel(parcel: Parcel): SupplyHistoryPackage =
            SupplyHistoryPackage(parcel.readString()!!)

        override fun newArray(size: Int): Array<SupplyHistoryPackage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SupplyHistoryPackage> = Creator()
    }
}
