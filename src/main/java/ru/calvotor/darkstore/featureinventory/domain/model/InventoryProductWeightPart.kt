/*
 * Models a weighed batch: one WeightChipItem per weighing, a selection flag, optional dates and
 * the quantity before inventory. productCount is the number of weighings, not their total weight,
 * so three chips give 3. The parcel layout is the chip count, then the chips, the flag, both dates
 * and the previous quantity.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date

data class InventoryProductWeightPart(
    var weights: ArrayList<WeightChipItem>,
    var isSelected: Boolean,
    override var productionDate: Date? = null,
    override var bestBeforeDate: Date? = null,
    override var quantityBeforeInventory: Int
) : InventoryProductPart(productionDate, bestBeforeDate, quantityBeforeInventory) {

    override val productCount: Int get() {
        return weights.size
    }

    override fun shallowCopy(): InventoryProductWeightPart {
        // copy() makes a new part, but both parts share one weights list. Adding a chip to the
        // copy also changes the original.
        return copy()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(weights.size)
        weights.forEach { it.writeToParcel(out, flags) }
        // The flag is stored as 1 or 0, and any nonzero value reads back as true.
        out.writeInt(if (isSelected) 1 else 0)
        out.writeSerializable(productionDate)
        out.writeSerializable(bestBeforeDate)
        out.writeInt(quantityBeforeInventory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InventoryProductWeightPart> {
        override fun createFromParcel(parcel: Parcel): InventoryProductWeightPart {
            // The size prefix sets how many chip reads happen before the flag. For example, 2
            // means two reads, then isSelected.
            val size = parcel.readInt()
            val weights = ArrayList<WeightChipItem>(size)
            for (index in 0 until size) {
                weights.add(WeightChipItem(parcel.readSerializable() as java.math.BigDecimal))
            }
            return InventoryProductWeightPart(
                weights = weights,
                isSelected = parcel.readInt() != 0,
                productionDate = parcel.readSerializable() as Date?,
                bestBeforeDate = parcel.readSerializable() as Date?,
                quantityBeforeInventory = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InventoryProductWeightPart?> = arrayOfNulls(size)
    }
}
