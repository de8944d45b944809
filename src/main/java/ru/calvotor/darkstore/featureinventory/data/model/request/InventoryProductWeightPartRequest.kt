/*
 * One dated part of a weighed product, listing weights in grams.
 */
package ru.calvotor.darkstore.featureinventory.data.model.request

data class InventoryProductWeightPartRequest(
	val weightsInGrams: List<Int>,
	val productionDate: String,
	val bestBeforeDate: String
)
