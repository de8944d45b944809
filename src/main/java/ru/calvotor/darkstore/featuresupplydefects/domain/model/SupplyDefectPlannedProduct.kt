/*
 * Pairs a product's info with the quantity planned for it and carries both through a Parcel:
 * product info first, then the quantity, read back by CREATOR in that order.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.model

import android.os.Parcel
import android.os.Parcelable
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

data class SupplyDefectPlannedProduct(
    val productInfo: ProductInfo,
    val plannedQuantity: Int,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(productInfo, flags)
        parcel.writeInt(plannedQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupplyDefectPlannedProduct> {
        override fun createFromParcel(parcel: Parcel): SupplyDefectPlannedProduct {
            return SupplyDefectPlannedProduct(
                parcel.readParcelable(SupplyDefectPlannedProduct::class.java.classLoader)!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<SupplyDefectPlannedProduct?> {
            return arrayOfNulls(size)
        }
    }
}
