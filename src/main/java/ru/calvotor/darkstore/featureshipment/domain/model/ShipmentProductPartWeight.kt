/*
 * Models a product part measured by weight, held as a list of weight chips plus a selection flag,
 * and sends it through a Parcel. The chip list is written as a count followed by each chip. The
 * reader uses that count to know how many chips to rebuild before it reads the remaining fields.
 */
package ru.calvotor.darkstore.featureshipment.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ShipmentProductPartWeight(
    var weights: MutableList<WeightChipItem>,
    var isSelected: Boolean,
    override var productionDate: Date,
    override var bestBeforeDate: Date,
    override var stocksQuantity: Int = 0
) : ShipmentProductPart(productionDate, bestBeforeDate, stocksQuantity) {

    /**
     * This is the number of weight chips, not their combined weight, so three chips give 3.
     */
    override val itemQuantity: Int get() = weights.size

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(weights.size)
        weights.forEach { it.writeToParcel(out, flags) }
        // The flag is stored as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (isSelected) 1 else 0)
        out.writeSerializable(productionDate)
        out.writeSerializable(bestBeforeDate)
        out.writeInt(stocksQuantity)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShipmentProductPartWeight> {

            override fun createFromParcel(parcel: Parcel): ShipmentProductPartWeight {
                val size = parcel.readInt()
                val weights = ArrayList<WeightChipItem>(size)

                // With a stored count of 2, this reads two chips before moving on to the flag.
                repeat(size) {
                    weights.add(WeightChipItem.CREATOR.createFromParcel(parcel))
                }

                return ShipmentProductPartWeight(
                    weights = weights,
                    isSelected = parcel.readInt() != 0,
                    productionDate = parcel.readSerializable() as Date,
                    bestBeforeDate = parcel.readSerializable() as Date,
                    stocksQuantity = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ShipmentProductPartWeight?> = arrayOfNulls(size)
        }
    }
}
