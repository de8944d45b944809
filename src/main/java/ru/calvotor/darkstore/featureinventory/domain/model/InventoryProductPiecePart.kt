/*
 * Models a counted batch of a piece product, with optional production and best-before dates, that
 * can be passed between Android components as a Parcelable. productCount reports the counted
 * quantity, and shallowCopy relies on the data-class copy. writeToParcel and CREATOR use the same
 * field order: counted quantity, production date, best-before date, then the quantity before
 * inventory.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class InventoryProductPiecePart(
    var quantityInventoried: Int,
    override var productionDate: Date? = null,
    override var bestBeforeDate: Date? = null,
    override var quantityBeforeInventory: Int
) : InventoryProductPart(productionDate, bestBeforeDate, quantityBeforeInventory) {

    override val productCount: Int get() {
        return quantityInventoried
    }

    override fun shallowCopy(): InventoryProductPiecePart {
        // The data-class copy gives a new part, but the copy shares the same Date objects with the
        // original.
        return copy()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(quantityInventoried)
        // Dates are written as Serializable values, so a null date survives the round trip as
        // null.
        out.writeSerializable(productionDate)
        out.writeSerializable(bestBeforeDate)
        out.writeInt(quantityBeforeInventory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InventoryProductPiecePart> {
        override fun createFromParcel(parcel: Parcel): InventoryProductPiecePart = InventoryProductPiecePart(
            quantityInventoried = parcel.readInt(),
            productionDate = parcel.readSerializable() as Date?,
            bestBeforeDate = parcel.readSerializable() as Date?,
            quantityBeforeInventory = parcel.readInt()
        )

        override fun newArray(size: Int): Array<InventoryProductPiecePart?> = arrayOfNulls(size)
    }
}
