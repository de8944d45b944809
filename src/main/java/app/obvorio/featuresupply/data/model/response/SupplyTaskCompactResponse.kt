/*
 * Summarises one supply task with raw string dates and status, line and quantity counts, and
 * product ids; completion details, responsible, document identifiers, supply type and temperature
 * mode may be null.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyTaskCompactResponse(
    val completedDetails: SupplyTaskCompletedDetailsResponse?,
    val counterpartyName: String,
    val deliveryDate: String,
    val documentBarcode: String?,
    val documentNumber: String?,
    val orderedLines: Int,
    val orderedQuantity: Int,
    val responsible: SupplyTaskResponsibleResponse?,
    val status: String,
    val supplyDocumentType: String,
    val supplyType: String?,
    val taskId: String,
    val temperatureMode: String?,
    val productIds: List<String>,
)
