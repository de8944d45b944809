/*
 * Describes one product's piece write-off: its batches, sort index, nullable reason and sale flag,
 * and nullable non-part and ingredient quantities.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffProductPieceResponse(
    val productId: String,
    val writeOffReasonId: String?,
    val sortIndex: Int,
    val parts: List<WriteOffProductPiecePartResponse>,
    val isForSale: Boolean?,
    val nonPartQuantity: Int?,
    val writeOffIngredientsQuantity: Int?,
)
