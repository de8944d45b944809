/*
 * A responsible person's name, phone and user id, parcelled as three strings.
 * SupplyTaskCompletedDetails also writes and reads these inline through the same methods.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SupplyTaskResponsible(
        val fullName: String,
        val phone: String,
        val userId: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(phone)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupplyTaskResponsible> {
        override fun createFromParcel(parcel: Parcel): SupplyTaskResponsible {
            // Arguments are evaluated left to right, so the reads match the write order of
            // fullName, phone and userId.
            return SupplyTaskResponsible(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SupplyTaskResponsible?> {
            return arrayOfNulls(size)
        }
    }
}
