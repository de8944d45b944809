/*
 * Carries boolean flags and limits for a supply: maxAllowedWeight is a non-nullable BigDecimal,
 * while maxAllowedPieceQuantity is nullable.
 */
package app.obvorio.featuresupply.data.model.response

import java.math.BigDecimal

data class SupplyFeaturesResponse(
    val quantity: Boolean,
    val part: Boolean,
    val defect: Boolean,
    val partialAcceptance: Boolean,
    val excess: Boolean,
    val editableAfterCompletion: Boolean,
    val maxAllowedWeight: BigDecimal,
    val maxAllowedPieceQuantity: Int?
)
