/*
 * Piece upsert body pairing a caller-supplied version with its list of dated parts.
 */
package ru.calvotor.darkstore.featureshipment.data.model.request

data class ShipmentProductPieceRequest(
    val version: Int,
    val parts: List<ShipmentProductPiecePartRequest>
)
