/*
 * Search criteria for supply tasks: barcode, document number and status, each nullable.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.request

data class SupplyFindTaskRequest(
    val barcode: String?,
    val documentNumber: String?,
    val taskStatus: String?
)
