/*
 * Describes one package of a product: an id, an optional name, its barcodes and an integer
 * coefficient. It is parcelled field by field in a fixed order, which the Parcel constructor reads
 * back.
 */
package ru.calvotor.darkstore.featureproducts.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProductPackage(
    val id: String,
    val name: String?,
    val barcodes: List<String>,
    val coefficient: Int,
) : Parcelable {

    /**
     * The id and the barcode list are forced non-null with !!, so a parcel lacking them throws
     * here. A null name is passed through unchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.readInt()
    )

    /**
     * The write order must stay identical to the read order in the Parcel constructor, or fields
     * land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeStringList(barcodes)
        parcel.writeInt(coefficient)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPackage> =
            object : Parcelable.Creator<ProductPackage> {
                override fun createFromParcel(parcel: Parcel): ProductPackage =
                    ProductPackage(parcel)

                override fun newArray(size: Int): Array<ProductPackage?> =
                    arrayOfNulls(size)
            }
    }
}
