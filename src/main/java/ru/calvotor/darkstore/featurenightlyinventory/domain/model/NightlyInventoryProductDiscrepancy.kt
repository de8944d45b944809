/*
 * Carries one product's inventory result (planned, counted and discrepancy quantities plus earlier
 * iteration counts) and parcels it by hand. The product details are nested by calling
 * NightlyInventoryProductDetails' own writeToParcel and createFromParcel directly, not as a
 * Parcelable entry, so both sides must stay in the same order.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

import android.os.Parcel
import android.os.Parcelable

import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.INightlyInventoryProduct

data class NightlyInventoryProductDiscrepancy(
    override val productId: String,
    override val productDetails: NightlyInventoryProductDetails,

    val plannedQty: Int,
    val countedQty: Int,
    val discrepancyQty: Int,

    val prevIterationsResults: List<Int>
) : Parcelable, INightlyInventoryProduct {

    /**
     * The quantity exposed through INightlyInventoryProduct is the counted one, not the planned or
     * discrepancy value.
     */
    override val quantity: Int
        get() = countedQty

    companion object CREATOR : Parcelable.Creator<NightlyInventoryProductDiscrepancy> {
        override fun createFromParcel(parcel: Parcel): NightlyInventoryProductDiscrepancy {
            return NightlyInventoryProductDiscrepancy(
                productId = parcel.readString()!!,
                productDetails = NightlyInventoryProductDetails.CREATOR.createFromParcel(parcel),

                plannedQty = parcel.readInt(),
                countedQty = parcel.readInt(),
                discrepancyQty = parcel.readInt(),

                prevIterationsResults = List(parcel.readInt()) { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<NightlyInventoryProductDiscrepancy?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        productDetails.writeToParcel(parcel, flags)
        parcel.writeInt(plannedQty)
        parcel.writeInt(countedQty)
        parcel.writeInt(discrepancyQty)
        parcel.writeInt(prevIterationsResults.size)
        prevIterationsResults.forEach(parcel::writeInt)
    }

    override fun describeContents(): Int = 0
}
