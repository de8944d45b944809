/*
 * Undated quantity submission, whose private parts field is always empty.
 */
package ru.calvotor.darkstore.featureinventory.data.model.request

data class InventorySpecificProductRequest(
	val version: Int,
	val nonPartQuantityInventoried: Int
) {
	private val parts: List<Unit> = emptyList()
}
