/*
 * Pairs a task id with two lists of product quantities that describe invoice discrepancies.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyTaskDiscrepancyResponse(
    val taskId: String,
    val invoiceHasMoreThenOrderedProducts: List<ProductQuantityResponse>,
    val invoiceHasMoreThenAcceptedProducts: List<ProductQuantityResponse>,
)
