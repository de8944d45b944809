/*
 * Holds a write-off category with its reasons and a mutable selection flag, and moves it through
 * an Android Parcel. writeToParcel writes the id, the name, the reason count, each reason and then
 * the flag as 1 or 0, and the Parcel constructor reads them back in that same order.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Parcel
import android.os.Parcelable

data class WriteOffCategory(
    val categoryId: String,
    val categoryName: String,
    val reasons: List<WriteOffReason>,
    var isSelected: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<WriteOffReason>().apply {
            // The count written before the reasons tells how many reasons to read back; with zero
            // the list stays empty.
            val size = parcel.readInt()
            repeat(size) { add(WriteOffReason.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.categoryId)
        parcel.writeString(this.categoryName)
        parcel.writeInt(this.reasons.size)
        this.reasons.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (this.isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WriteOffCategory> {
            override fun createFromParcel(source: Parcel?) = WriteOffCategory(source!!)

            override fun newArray(size: Int): Array<WriteOffCategory?> = arrayOfNulls(size)
        }
    }
}
