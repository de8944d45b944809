/*
 * Holds a product's display and lookup data (name, optional photo, barcodes, PLU codes and the
 * weighting flag) and writes it to and reads it from an Android Parcel by hand. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. CREATOR gives the platform a
 * Creator instance.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

import android.os.Parcel
import android.os.Parcelable

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductItemPluCode

data class NightlyInventoryProductDetails(
    val name: String,

    val photo: String?,

    val barcodes: List<String>,

    val pluCodes: List<ProductItemPluCode>,

    val isWeighting: Boolean
) : Parcelable {

    companion object {
        /**
         * Copies the matching fields of a ProductInfo, and its isWeight becomes isWeighting.
         */
        fun fromProductInfo(info: ProductInfo) =
            NightlyInventoryProductDetails(
                name = info.name,
                photo = info.photo,
                barcodes = info.barcodes,
                pluCodes = info.pluCodes,
                isWeighting = info.isWeight
            )

        @JvmField
        val CREATOR: Parcelable.Creator<NightlyInventoryProductDetails> = Creator()
    }

    class Creator : Parcelable.Creator<NightlyInventoryProductDetails> {
        // Entries of pluCodes are taken as read, without a null check.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NightlyInventoryProductDetails {
            // Reads the fields in the order writeToParcel writes them: name, photo, barcodes, PLU
            // code count and entries, then the weighting flag. Any change to one side must be made
            // on the other too.
            return NightlyInventoryProductDetails(
                name = parcel.readString()!!,
                photo = parcel.readString(),
                barcodes = parcel.createStringArrayList()!!,
                pluCodes = List(parcel.readInt()) {
                    parcel.readParcelable<ProductItemPluCode>(NightlyInventoryProductDetails::class.java.classLoader)
                } as List<ProductItemPluCode>,
                isWeighting = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NightlyInventoryProductDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeStringList(barcodes)
        parcel.writeInt(pluCodes.size)
        pluCodes.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(if (isWeighting) 1 else 0)
    }

}
