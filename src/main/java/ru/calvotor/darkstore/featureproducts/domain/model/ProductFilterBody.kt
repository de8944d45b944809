/*
 * Holds product search criteria: barcode, PLU codes, name phrase, paging limit and offset,
 * relation filter and package barcode. It implements Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must write and read the fields in the same order, or every later field
 * is read from the wrong position. The nullable Int and the enum each get a 0/1 presence flag,
 * while nullable Strings use Parcel's own null handling. The PLU list is written as a count
 * followed by each element's own parcel form.
 */
package ru.calvotor.darkstore.featureproducts.domain.model

import android.os.Parcel
import android.os.Parcelable
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductRelationsFilter

data class ProductFilterBody(
    val productBarcode: String?,
    val pluCodes: List<ProductFilterPluCodeBody>,
    val productNamePhrase: String?,
    val limit: Int = 1,
    val offset: Int? = null,
    val relationFilter: ProductRelationsFilter? = null,
    val packageBarcode: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFilterBody> =
            object : Parcelable.Creator<ProductFilterBody> {
                // Reads in exactly writeToParcel's order. For example, two PLU codes read an Int 2
                // and then two ProductFilterPluCodeBody records before the name phrase is read.
                override fun createFromParcel(parcel: Parcel) = ProductFilterBody(
                    parcel.readString(),
                    parcel.readInt().let { size ->
                        ArrayList<ProductFilterPluCodeBody>(size).apply {
                            repeat(size) {
                                add(ProductFilterPluCodeBody.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else ProductRelationsFilter.valueOf(parcel.readString()!!),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<ProductFilterBody?>(size)
            }
    }

    override fun describeContents() = 0

    /**
     * The field order here is the contract that createFromParcel reads back, so adding or moving a
     * field means changing both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productBarcode)
        out.writeInt(pluCodes.size)
        pluCodes.forEach { it.writeToParcel(out, flags) }
        out.writeString(productNamePhrase)
        out.writeInt(limit)
        // Flag 0 means absent, so a null offset writes one Int, while offset 5 writes 1 and then
        // 5; the reader checks the flag before it reads the value.
        if (offset == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(offset)
        }
        // The enum is written by its name and restored with valueOf, which throws if the name
        // matches no ProductRelationsFilter constant.
        if (relationFilter == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(relationFilter.name)
        }
        out.writeString(packageBarcode)
    }
}
