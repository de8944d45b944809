/*
 * One part of a weight product: weights in grams, the quantity before inventory, and production
 * and best-before dates kept as strings.
 */
package ru.calvotor.darkstore.featureinventory.data.model.response

data class InventoryWeightProductPartResponse(
    val weightsInGrams: List<Int>,
    val quantityBeforeInventory: Int,
    val productionDate: String,
    val bestBeforeDate: String
)
