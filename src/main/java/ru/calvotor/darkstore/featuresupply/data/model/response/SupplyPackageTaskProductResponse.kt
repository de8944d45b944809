/*
 * Describes one task product: planned quantity is a BigDecimal, while accepted and defective
 * counts are Int, alongside its part date records.
 */
package ru.calvotor.darkstore.featuresupply.data.model.response

import java.math.BigDecimal

data class SupplyPackageTaskProductResponse(
    val productId: String,
    val packageId: String,
    val hasPart: Boolean,
    val plannedQuantity: BigDecimal,
    val acceptedQuantity: Int,
    val defectiveQuantity: Int,
    val parts: List<SupplyPackageProductPartResponse>,
)
