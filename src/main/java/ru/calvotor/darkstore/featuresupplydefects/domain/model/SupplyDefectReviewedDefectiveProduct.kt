/*
 * Records a defective product, the defect reason and the number of affected units, with reason and
 * quantity mutable, and parcels product info, reason and quantity in that order.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.model

import android.os.Parcel
import android.os.Parcelable
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

data class SupplyDefectReviewedDefectiveProduct(
    val productInfo: ProductInfo,
    var defect: DefectReason,
    var defectiveQuantity: Int,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(productInfo, flags)
        // The reason is written by its own writeToParcel rather than writeParcelable, so no class
        // name precedes it and it has to be read back through DefectReason.CREATOR directly, as
        // createFromParcel does.
        defect.writeToParcel(parcel, flags)
        parcel.writeInt(defectiveQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupplyDefectReviewedDefectiveProduct> {
        override fun createFromParcel(parcel: Parcel): SupplyDefectReviewedDefectiveProduct {
            return SupplyDefectReviewedDefectiveProduct(
                parcel.readParcelable(SupplyDefectReviewedDefectiveProduct::class.java.classLoader)!!,
                DefectReason.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<SupplyDefectReviewedDefectiveProduct?> {
            return arrayOfNulls(size)
        }
    }
}
