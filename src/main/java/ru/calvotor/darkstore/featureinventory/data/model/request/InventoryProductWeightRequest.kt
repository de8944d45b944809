/*
 * Weight submission: a version number plus its dated weighed parts.
 */
package ru.calvotor.darkstore.featureinventory.data.model.request

data class InventoryProductWeightRequest(
	val version: Int,
	val parts: List<InventoryProductWeightPartRequest>
)
