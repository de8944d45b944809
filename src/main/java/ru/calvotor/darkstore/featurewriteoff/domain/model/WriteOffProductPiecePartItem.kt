/*
 * Holds one piece-counted part of a write-off product, with its dates and stock count, and carries
 * it across a Parcel. Its productsQuantity reads and writes straight through to quantityActual, so
 * both always hold the same number.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class WriteOffProductPiecePartItem(
    var quantityActual: Int = 0,
    override var productionDate: Date? = null,
    override var bestBeforeDate: Date? = null,
    override var stocksQuantity: Int? = null,
) : WriteOffProductPart(productionDate, bestBeforeDate, stocksQuantity), Parcelable {

    override var productsQuantity: Int
        get() = quantityActual
        set(value) { quantityActual = value }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any change to one side must
     * be made to the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantityActual)
        parcel.writeSerializable(productionDate)
        parcel.writeSerializable(bestBeforeDate)
        val stocks = stocksQuantity
        // A null stock count is written as a single 0. A present value is written as 1 followed by
        // the value, because the branch writes 1 before the outer writeInt runs. For example, 5
        // becomes 1, 5. The constructor reads the flag first and reads the second int only when
        // the flag is non-zero.
        parcel.writeInt(when (stocks) {
            null -> 0
            else -> {
                parcel.writeInt(1)
                stocks
            }
        })
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WriteOffProductPiecePartItem> {
        override fun createFromParcel(parcel: Parcel) = WriteOffProductPiecePartItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<WriteOffProductPiecePartItem>(size)
    }
}
