/*
 * Carries a product summary (id, name, photo, shelf life in days, barcodes, temperature mode and
 * two flags) as a Parcelable. writeToParcel and CREATOR use one fixed field order. Booleans are
 * written as Ints 1 or 0, and the temperature mode is written as its enum name. Only photo is read
 * as nullable; the reader asserts with !! that the id, name, barcode list and mode name are
 * present.
 */
package ru.calvotor.darkstore.featureproducts.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProductFilterInfo(
    val productId: String,
    val name: String,
    val photo: String?,
    val expirationPeriodDays: Int,
    val barcodes: List<String>,
    val temperatureMode: TemperatureMode,
    val isMarked: Boolean,
    val isPartner: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFilterInfo> =
            object : Parcelable.Creator<ProductFilterInfo> {
                // Booleans come back as readInt() != 0, so any non-zero Int reads as true.
                override fun createFromParcel(parcel: Parcel) = ProductFilterInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.createStringArrayList()!!,
                    TemperatureMode.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<ProductFilterInfo?>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeString(name)
        out.writeString(photo)
        out.writeInt(expirationPeriodDays)
        out.writeStringList(barcodes)
        out.writeString(temperatureMode.name)
        // These two Ints must stay last and in this order, matching the two readInt calls at the
        // end of createFromParcel.
        out.writeInt(if (isMarked) 1 else 0)
        out.writeInt(if (isPartner) 1 else 0)
    }
}
