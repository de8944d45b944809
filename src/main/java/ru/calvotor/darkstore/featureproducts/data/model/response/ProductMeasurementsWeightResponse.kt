/*
 * Stores a weight as an exact BigDecimal value together with its unit string.
 */
package ru.calvotor.darkstore.featureproducts.data.model.response

import java.math.BigDecimal

data class ProductMeasurementsWeightResponse(
    val value: BigDecimal,
    val unit: String
)
