/*
 * Pairs a weight amount with its unit string, using BigDecimal so decimal amounts stay exact.
 */
package app.obvorio.featureorder.data.model.response

import java.math.BigDecimal

data class ProductMeasurementsWeightResponse(
    val value: BigDecimal,
    val unit: String
)
