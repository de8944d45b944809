/*
 * Holds one supply's header fields; only status is mutable, and documentBarcode, documentNumber
 * and supplyType may be null.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyInfoResponse(
    val counterpartyName: String,
    val deliveryDate: String,
    val documentBarcode: String?,
    val documentNumber: String?,
    val orderedLines : Int,
    val orderedQuantity: Int,
    var status: String,
    val taskId: String,
    val temperatureMode: String,
    val type: String,
    val supplyType: String?,
)
