/*
 * Two product-quantity lists, split by whether the invoice exceeds the ordered or the accepted
 * amounts.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

data class SupplyTaskDiscrepancy(
    val invoiceHasMoreThenOrderedProducts: List<ProductQuantity>,
    val invoiceHasMoreThenAcceptedProducts: List<ProductQuantity>
)
