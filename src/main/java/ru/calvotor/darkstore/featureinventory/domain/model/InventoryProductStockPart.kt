/*
 * Holds one stock batch's production date, best-before date and quantity as a Parcelable. The
 * fields are written and read back in that order.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class InventoryProductStockPart(
    val productionDate: Date?,
    val bestBeforeDate: Date,
    val quantity: Int
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(productionDate)
        out.writeSerializable(bestBeforeDate)
        out.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InventoryProductStockPart> {
        /**
         * bestBeforeDate is cast to a non-null Date, so a parcel holding null there fails on the
         * cast. productionDate may come back null.
         */
        override fun createFromParcel(parcel: Parcel): InventoryProductStockPart = InventoryProductStockPart(
            productionDate = parcel.readSerializable() as Date?,
            bestBeforeDate = parcel.readSerializable() as Date,
            quantity = parcel.readInt()
        )

        override fun newArray(size: Int): Array<InventoryProductStockPart?> = arrayOfNulls(size)
    }
}
