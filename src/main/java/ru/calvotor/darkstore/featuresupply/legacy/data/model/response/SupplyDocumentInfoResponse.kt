/*
 * Holds consignment and invoice numbers and dates as strings, any of which may be null.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyDocumentInfoResponse(
    val consignmentDate: String?,
    val consignmentNo: String?,
    val invoiceDate: String?,
    val invoiceNo: String?,
)
