/*
 * Carries one cancellation reason between Android components as a Parcelable, holding its id, its
 * description text and whether a comment is needed.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

import android.os.Parcel
import android.os.Parcelable

data class AvailableCancellationReason(
    val commentRequired: Boolean,
    val description: String,
    val reasonId: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The Boolean is written as 1 or 0, and createFromParcel reads any non-zero value back
            // as true.
            writeInt(if (commentRequired) 1 else 0)
            writeString(description)
            writeInt(reasonId)
        }
    }

    companion object CREATOR : Parcelable.Creator<AvailableCancellationReason> {
        /**
         * Fields are read in the same order writeToParcel wrote them, and the non-null assertion
         * throws if the stored description was null.
         */
        override fun createFromParcel(parcel: Parcel): AvailableCancellationReason =
            AvailableCancellationReason(
                commentRequired = parcel.readInt() != 0,
                description = parcel.readString()!!,
                reasonId = parcel.readInt()
            )

        override fun newArray(size: Int): Array<out AvailableCancellationReason?> =
            arrayOfNulls(size)
    }
}
