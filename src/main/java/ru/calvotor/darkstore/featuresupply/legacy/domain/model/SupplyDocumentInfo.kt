/*
 * Holds the consignment and invoice numbers and dates of a supply document, plus the EDI and VAT
 * flags, and checks whether the form is complete. It also passes through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order, so any added or reordered field must change in both places.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SupplyDocumentInfo(
    val useEDI: Boolean,
    val useVAT: Boolean,
    var consignmentNo: String? = null,
    var consignmentDate: Date? = null,
    var invoiceNo: String? = null,
    var invoiceDate: Date? = null
) : Parcelable {

    /**
     * Requires a consignment number and date in every case, and an invoice number and date only
     * when useVAT is true; for example, useVAT false with the consignment filled and the invoice
     * fields null gives true.
     */
    fun isDocumentFormValid(): Boolean = if (consignmentDate == null || consignmentNo.isNullOrEmpty()) {
        false
    } else if (useVAT && (invoiceDate == null || invoiceNo.isNullOrEmpty())) {
        false
    } else {
        true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (useEDI) 1 else 0)
        out.writeInt(if (useVAT) 1 else 0)
        out.writeString(consignmentNo)
        // Dates go out as serializable objects, so a null date is written and read back as null.
        out.writeSerializable(consignmentDate)
        out.writeString(invoiceNo)
        out.writeSerializable(invoiceDate)
    }

    class Creator : Parcelable.Creator<SupplyDocumentInfo> {
        // распаковываем объект
        override fun createFromParcel(parcel: Parcel): SupplyDocumentInfo = SupplyDocumentInfo(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readSerializable() as Date?
        )

        override fun newArray(size: Int): Array<SupplyDocumentInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SupplyDocumentInfo> = Creator()
    }
}
