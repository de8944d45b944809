/*
 * Supply task search criteria: barcode, document number and task status, each nullable.
 */
package app.obvorio.featuresupply.data.model.request

data class SupplyFindTaskRequest(
    val barcode: String?,
    val documentNumber: String?,
    val taskStatus: String?
)
