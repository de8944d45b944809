/*
 * Holds a weight-measured part of a write-off product as a list of weight chips plus a selection
 * flag, and carries it across a Parcel. Its product count is derived from the chips, not stored.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date

data class WriteOffProductWeightPartItem(
    var weights: ArrayList<WeightChipItem>,
    var isSelected: Boolean,
    override var productionDate: Date? = null,
    override var bestBeforeDate: Date? = null,
    override var stocksQuantity: Int? = null,
) : WriteOffProductPart(productionDate, bestBeforeDate, stocksQuantity), Parcelable {

    /**
     * This is read-only and equals the number of chips, so three chips give 3.
     */
    override val productsQuantity: Int
        get() = weights.size

    constructor(parcel: Parcel) : this(
        parcel.let {
            // The chip count is read first and then exactly that many chips are read through
            // WeightChipItem's creator. This matches writeToParcel, which writes the size before
            // the chips. The flag, the dates and the stock count follow the list.
            val size = it.readInt()
            ArrayList<WeightChipItem>(size).also { list ->
                repeat(size) {
                    list.add(WeightChipItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(weights.size)
        weights.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeSerializable(productionDate)
        parcel.writeSerializable(bestBeforeDate)
        val stocks = stocksQuantity
        // Uses the same flag encoding as the piece part: null becomes 0, and a value becomes 1
        // followed by the value.
        parcel.writeInt(when (stocks) {
            null -> 0
            else -> {
                parcel.writeInt(1)
                stocks
            }
        })
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WriteOffProductWeightPartItem> {
        override fun createFromParcel(parcel: Parcel) = WriteOffProductWeightPartItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<WriteOffProductWeightPartItem>(size)
    }
}
