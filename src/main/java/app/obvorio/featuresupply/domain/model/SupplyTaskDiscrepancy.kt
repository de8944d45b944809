/*
 * Immutable holder of two separate ProductQuantity lists, compared and copied as a data class.
 */
package app.obvorio.featuresupply.domain.model

data class SupplyTaskDiscrepancy(
    val invoiceHasMoreThenOrderedProducts: List<ProductQuantity>,
    val invoiceHasMoreThenAcceptedProducts: List<ProductQuantity>,
)
