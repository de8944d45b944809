/*
 * Groups skip reasons under one name and parcels them as a unit. writeToParcel writes the name,
 * the reason count and then each reason through its own writeToParcel. createFromParcel reads the
 * name and the count, then calls PickingSkipMarkReason.createFromParcel that many times on the
 * same parcel.
 */
package ru.calvotor.darkstore.featureorder.domain.model.picking

import android.os.Parcel
import android.os.Parcelable

/**
 * Категория причины пропуска сканирования маркировки
 * @param name - наименование категории
 * @param reasons - список причин
 */
data class PickingSkipMarkReasonCategory(
    val name: String,
    val reasons: List<PickingSkipMarkReason>

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The count precedes the reasons so the reader knows how many to consume; an empty list
        // writes 0.
        parcel.writeInt(reasons.size)
        reasons.forEach { category ->
            category.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PickingSkipMarkReasonCategory> {
        override fun createFromParcel(parcel: Parcel): PickingSkipMarkReasonCategory {
            val name = parcel.readString()!!
            val reasons: ArrayList<PickingSkipMarkReason> = ArrayList()
            // With a count of 2, two reasons are read in the order they were written; a count of 0
            // reads none and yields an empty list.
            repeat(parcel.readInt()) {
                reasons.add(PickingSkipMarkReason.createFromParcel(parcel))
            }
            return PickingSkipMarkReasonCategory(name, reasons)
        }

        override fun newArray(size: Int): Array<PickingSkipMarkReasonCategory?> {
            return arrayOfNulls(size)
        }
    }
}
