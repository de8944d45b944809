/*
 * Carries one weight and an excess flag, packed into an Android Parcel by hand so it can travel in
 * a Bundle or Intent.
 */
package ru.calvotor.darkstore.featureshipment.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class WeightChipItem(var weight: BigDecimal, var isExcess: Boolean): Parcelable {
    override fun describeContents() = 0
    /**
     * The write order must match createFromParcel: first the weight as a Serializable, then the
     * flag as 1 or 0. Reading in a different order would swap or corrupt the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(weight)
        out.writeInt(if (isExcess) 1 else 0)
    }
    companion object CREATOR : Parcelable.Creator<WeightChipItem> {
        override fun createFromParcel(parcel: Parcel) =
            WeightChipItem(parcel.readSerializable() as BigDecimal, parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<WeightChipItem>(size)
    }
}
