/*
 * Groups parts under a reason id; both trailing counts may be null.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.request

data class WriteOffProductPieceRequest(
    val writeOffReasonId: String,
    val parts: List<WriteOffProductPiecePartRequest>,
    val nonPartQuantity: Int?,
    val writeOffIngredients: Int?
)
