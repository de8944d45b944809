/*
 * Holds a weight as a BigDecimal amount plus a unit and implements Parcelable by hand. The amount
 * is written as a Serializable and the unit as its enum name, and both are read back in that same
 * order.
 */
package ru.calvotor.darkstore.featureproducts.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class ProductMeasurementsWeight(
    val value: BigDecimal,
    val unit: MeasurementsWeightUnit
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel wrote them. The unit string must match a
     * MeasurementsWeightUnit constant exactly, or valueOf throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        MeasurementsWeightUnit.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(value)
        parcel.writeString(unit.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductMeasurementsWeight> =
            object : Parcelable.Creator<ProductMeasurementsWeight> {
                override fun createFromParcel(parcel: Parcel): ProductMeasurementsWeight =
                    ProductMeasurementsWeight(parcel)

                override fun newArray(size: Int): Array<ProductMeasurementsWeight?> =
                    arrayOfNulls(size)
            }
    }
}
