/*
 * A weight product in an inventory task, with its version, sort index and the parts it is split
 * into.
 */
package ru.calvotor.darkstore.featureinventory.data.model.response

data class InventoryWeightProductResponse(
    val productId: String,
    val version: Int,
    val sortIndex: Int,
    val parts: List<InventoryWeightProductPartResponse>,
)
