/*
 * Carries a write-off reason's id, name and selection flag across a Parcel.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @property reasonId внутренний id причины
 * @property reasonName название причины
 * @property isSelected выбрана ли данная причина
 */
data class WriteOffReason(
    val reasonId: String,
    val reasonName: String,
    var isSelected: Boolean = false,
) : Parcelable {

    /**
     * Reads in write order. Both strings must be present in the parcel, or the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reasonId)
        parcel.writeString(reasonName)
        // Stored as 1 or 0. Any non-zero value reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WriteOffReason> {
        override fun createFromParcel(parcel: Parcel) = WriteOffReason(parcel)
        override fun newArray(size: Int) = arrayOfNulls<WriteOffReason>(size)
    }
}
