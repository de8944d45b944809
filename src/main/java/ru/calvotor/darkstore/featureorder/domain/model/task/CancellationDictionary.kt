/*
 * Wraps a list of cancellation reasons as a Parcelable. writeToParcel writes the list size first
 * and then each reason's fields one after another, and createFromParcel reads that count and then
 * rebuilds that many reasons in the same order.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

import android.os.Parcel
import android.os.Parcelable

data class CancellationDictionary(
    val reasons: List<AvailableCancellationReason>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(reasons.size)
            reasons.forEach {
                // Each reason's fields are written directly with no class marker, so the reader
                // has to call AvailableCancellationReason.createFromParcel itself.
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CancellationDictionary> {
        override fun createFromParcel(parcel: Parcel): CancellationDictionary {
            // A stored count of 2 makes the loop below read exactly two reasons, and a count of 0
            // gives an empty list.
            val size = parcel.readInt()
            return CancellationDictionary(
                reasons = mutableListOf<AvailableCancellationReason>().apply {
                    for (i in 0 until size) {
                        this += AvailableCancellationReason.createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size : Int): Array<out CancellationDictionary?> =
            arrayOfNulls(size)
    }
}
