/*
 * A reason with its id, parcelled as two strings in field order.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SupplyTaskReason(
    val reasonId: String,
    val reason: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reasonId)
        parcel.writeString(reason)
    }

    companion object CREATOR : Parcelable.Creator<SupplyTaskReason> {
        override fun createFromParcel(parcel: Parcel): SupplyTaskReason {
            // Reads in the order writeToParcel wrote them, id then text. The !! throws if a null
            // string comes back, which writing these non-null fields does not produce.
            return SupplyTaskReason(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SupplyTaskReason?> {
            return arrayOfNulls(size)
        }
    }
}
