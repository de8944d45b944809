/*
 * Piece count submission: a version number plus its dated parts.
 */
package ru.calvotor.darkstore.featureinventory.data.model.request

data class InventoryProductPieceRequest(
	val version: Int,
	val parts: List<InventoryProductPiecePartRequest>
)
