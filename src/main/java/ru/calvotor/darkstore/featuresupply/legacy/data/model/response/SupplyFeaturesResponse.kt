/*
 * Holds boolean flags for quantity, part, defect, partial acceptance, excess and editing after
 * completion, plus weight and piece limits.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

import java.math.BigDecimal

data class SupplyFeaturesResponse(
    val quantity: Boolean,
    val part: Boolean,
    val defect: Boolean,
    val partialAcceptance: Boolean,
    val excess: Boolean,
    val editableAfterCompletion: Boolean,
    val maxAllowedWeight: BigDecimal,
    val maxAllowedPieceQuantity: Int?,
    val defectsAreEditable: Boolean?,
)
