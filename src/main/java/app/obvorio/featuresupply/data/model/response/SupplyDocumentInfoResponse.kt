/*
 * Holds the consignment and invoice numbers and dates, each of which may be null.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyDocumentInfoResponse(
    val consignmentDate: String?,
    val consignmentNo: String?,
    val invoiceDate: String?,
    val invoiceNo: String?
)
