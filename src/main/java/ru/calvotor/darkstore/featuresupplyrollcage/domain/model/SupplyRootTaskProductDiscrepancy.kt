/*
 * Compares the ordered quantity of a product with what was received, counting defective units as
 * received.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.model

import java.math.BigDecimal

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

data class SupplyRootTaskProductDiscrepancy(
    val product: ProductInfo,
    val orderedQuantity: BigDecimal,
    val acceptedQuantity: BigDecimal,
    val defectiveQuantity: BigDecimal
) {
    /**
     * Negative means a shortfall. For example, ordered 10, accepted 7 and defective 2 give a total
     * of 9 and a discrepancy of -1.
     */
    val discrepancy get() = totalAcceptedQuantity - orderedQuantity
    val totalAcceptedQuantity get() = acceptedQuantity + defectiveQuantity
}
