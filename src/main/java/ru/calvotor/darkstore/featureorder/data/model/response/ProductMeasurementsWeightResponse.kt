/*
 * One weight figure: a BigDecimal value with its unit kept as a string.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

import java.math.BigDecimal

data class ProductMeasurementsWeightResponse(
    val value: BigDecimal,
    val unit: String
)
