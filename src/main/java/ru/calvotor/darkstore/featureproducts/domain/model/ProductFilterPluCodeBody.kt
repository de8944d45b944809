/*
 * Describes one PLU code criterion: a prefix, a code and an optional weight in grams. It writes
 * itself to a Parcel, and ProductFilterBody embeds these records one after another. The Strings
 * rely on Parcel's null support, while the weight gets a 0/1 presence flag.
 */
package ru.calvotor.darkstore.featureproducts.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProductFilterPluCodeBody(
    val prefix: String?,
    val code: String?,
    val weightInGrams: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFilterPluCodeBody> =
            object : Parcelable.Creator<ProductFilterPluCodeBody> {
                // The reader checks the flag first and reads a second Int only when the flag is
                // non-zero.
                override fun createFromParcel(parcel: Parcel) = ProductFilterPluCodeBody(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<ProductFilterPluCodeBody?>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(prefix)
        writeString(code)
        // A null weight writes just 0, while 250 grams writes 1 and then 250.
        if (weightInGrams == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(weightInGrams)
        }
    }
}
