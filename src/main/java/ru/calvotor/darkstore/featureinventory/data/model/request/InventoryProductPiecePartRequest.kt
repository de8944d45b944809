/*
 * One dated part of a piece-counted product, with its counted quantity.
 */
package ru.calvotor.darkstore.featureinventory.data.model.request

data class InventoryProductPiecePartRequest(
	val quantityInventoried: Int,
	val productionDate: String,
	val bestBeforeDate: String
)
