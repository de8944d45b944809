/*
 * Holds a stock quantity for one production and best-before date pair.
 */
package ru.calvotor.darkstore.featureinventory.data.model.response

data class InventoryProductStockPartResponse(
    val productionDate: String,
    val bestBeforeDate: String,
    val quantity: Int
)
