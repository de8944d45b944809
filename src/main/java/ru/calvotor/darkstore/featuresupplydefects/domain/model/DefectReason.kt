/*
 * Parcelable pair of reason id and description, also written inline inside DefectCategory parcels.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DefectReason(
    val id: String,
    val description: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefectReason> {
        override fun createFromParcel(parcel: Parcel): DefectReason {
            // Strings are read in constructor order, id first, matching writeToParcel; swapping
            // either side would silently swap the fields.
            return DefectReason(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DefectReason?> {
            return arrayOfNulls(size)
        }
    }

}
