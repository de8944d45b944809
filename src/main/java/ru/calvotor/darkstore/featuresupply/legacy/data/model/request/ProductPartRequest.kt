/*
 * Describes one product batch with optional production and best-before dates as strings, plus
 * in-progress and defective amounts as counts or weight lists.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.request

import java.math.BigDecimal

/**
 * The weight lists and the defective quantity default to null, but the dates and the in-progress
 * quantity must be passed explicitly, even when null.
 */
data class ProductPartRequest(
    val productionDate: String?,
    val bestBeforeDate: String?,
    val inProgressQuantity: BigDecimal?,
    val inProgressWeights: List<BigDecimal>? = null,
    val defectiveQuantity: BigDecimal? = null,
    val defectiveWeights: List<BigDecimal>? = null
)
