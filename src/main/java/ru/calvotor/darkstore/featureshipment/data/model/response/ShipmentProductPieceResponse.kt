/*
 * Piece product entry with an id, version, sort index, dated parts, and a nullable for-sale flag.
 */
package ru.calvotor.darkstore.featureshipment.data.model.response

data class ShipmentProductPieceResponse(
    val productId: String,
    val version: Int,
    val sortIndex: Int,
    val parts: List<ShipmentProductPiecePartResponse>,
    val isForSale: Boolean?
)
