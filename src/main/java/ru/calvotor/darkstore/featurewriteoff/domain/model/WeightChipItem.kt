/*
 * Holds a weight with an excess flag and makes it Parcelable by hand. The weight goes into the
 * parcel as a Serializable and the flag as an int. The reading constructor must take them in the
 * same order that writeToParcel writes them.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class WeightChipItem(
    var weight: BigDecimal,
    var isExcess: Boolean
) : Parcelable {
    /**
     * The untyped readSerializable is deprecated on newer Android APIs, hence the suppression. Any
     * nonzero int read back counts as excess, matching the 1 or 0 written below.
     */
    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : this(
        weight = parcel.readSerializable() as BigDecimal,
        isExcess = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(weight)
        parcel.writeInt(if (isExcess) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WeightChipItem> {
        override fun createFromParcel(parcel: Parcel): WeightChipItem {
            return WeightChipItem(parcel)
        }

        override fun newArray(size: Int): Array<WeightChipItem?> {
            return arrayOfNulls(size)
        }
    }
}
