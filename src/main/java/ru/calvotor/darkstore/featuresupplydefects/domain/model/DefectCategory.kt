/*
 * Parcelable defect category that carries its reasons; writeToParcel and CREATOR hand-write
 * matching field orders, with the reason list sent as a count followed by each DefectReason
 * written inline.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DefectCategory(
    val categoryId: String,
    val categoryName: String,
    val defectReasons: List<DefectReason>
) : Parcelable {

    /**
     * True only for exactly one reason; an empty list gives false.
     */
    val isSingleReasonCategory: Boolean
        get() = defectReasons.size == 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        // The count precedes the items so createFromParcel knows how many reasons to read; any
        // change to this write order must be mirrored there.
        parcel.writeInt(defectReasons.size)
        defectReasons.forEach { defectReason ->
            defectReason.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefectCategory> {
        override fun createFromParcel(parcel: Parcel): DefectCategory {
            // The !! throws on a null string, which writeToParcel never produces because both
            // fields are non-null.
            val categoryId = parcel.readString()!!
            val categoryName = parcel.readString()!!
            val size = parcel.readInt()
            // Capacity is presized from the count, e.g. 3 gives room for three reasons without
            // growing.
            val defectReasons = ArrayList<DefectReason>(size)
            for (index in 0 until size) {
                defectReasons.add(DefectReason.CREATOR.createFromParcel(parcel))
            }
            return DefectCategory(categoryId, categoryName, defectReasons)
        }

        override fun newArray(size: Int): Array<DefectCategory?> {
            return arrayOfNulls(size)
        }
    }

}
