/*
 * Holds a write-off product item together with its stock held outside any part, and writes both to
 * a Parcel by hand: first the item's own parcel data, then the integer.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class WriteOffProductData(
    val productItem: WriteOffProductItem,
    val nonPartStocksQty: Int
): Parcelable {

    /**
     * A null part quantity counts as zero: 5 non-part plus parts of 3 and null gives 8.
     */
    val totalStocksQty: Int
        get() = nonPartStocksQty + productItem.parts.sumOf { it.stocksQuantity ?: 0 }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        productItem.writeToParcel(parcel, flags)
        parcel.writeInt(nonPartStocksQty)
    }

    companion object CREATOR : Parcelable.Creator<WriteOffProductData> {
        /**
         * Reads in the order writeToParcel wrote, so changing either side alone breaks the read.
         */
        override fun createFromParcel(parcel: Parcel) = WriteOffProductData(
            parcelableCreator<WriteOffProductItem>().createFromParcel(parcel),
            parcel.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<WriteOffProductData>(size)
    }
}
