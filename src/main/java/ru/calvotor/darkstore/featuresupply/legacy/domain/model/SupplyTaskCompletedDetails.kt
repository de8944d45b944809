/*
 * Holds a supply task's completion time and responsible person, and writes both into an Android
 * Parcel with the date first and the person's fields after it.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SupplyTaskCompletedDetails(
    val completedAt: Date,
    val responsible: SupplyTaskResponsible
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(completedAt)
        // Writes the person's strings directly, with no class name or marker, so createFromParcel
        // must read them through SupplyTaskResponsible.CREATOR right after the date.
        responsible.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupplyTaskCompletedDetails> {
        override fun createFromParcel(parcel: Parcel): SupplyTaskCompletedDetails {
            return SupplyTaskCompletedDetails(
                completedAt = parcel.readSerializable() as Date,
                responsible = SupplyTaskResponsible.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SupplyTaskCompletedDetails?> {
            return arrayOfNulls(size)
        }
    }
}
