/*
 * Data holder for a supply task's invoice quantity discrepancies, identified by taskId.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyTaskDiscrepancyResponse(
    val taskId: String,
    val invoiceHasMoreThenOrderedProducts: List<ProductQuantityResponse>,
    val invoiceHasMoreThenAcceptedProducts: List<ProductQuantityResponse>,
)
