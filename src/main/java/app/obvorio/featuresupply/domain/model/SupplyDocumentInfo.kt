/*
 * Parcelable supply document details whose consignment and invoice fields are mutable and start
 * null; the validity check requires the invoice only when useVAT is set.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class SupplyDocumentInfo(
    val useEDI: Boolean,
    val useVAT: Boolean,
    var consignmentNo: String? = null,
    var consignmentDate: Date? = null,
    var invoiceNo: String? = null,
    var invoiceDate: Date? = null,
) : Parcelable {
    fun isDocumentFormValid(): Boolean {
        val isConsignmentFilled = consignmentDate != null && !consignmentNo.isNullOrEmpty()

        // An empty string counts as missing, so with VAT a filled consignment but empty invoiceNo
        // gives false.
        if (useVAT) {
            return isConsignmentFilled && invoiceDate != null && !invoiceNo.isNullOrEmpty()
        }
        return isConsignmentFilled
    }
}
