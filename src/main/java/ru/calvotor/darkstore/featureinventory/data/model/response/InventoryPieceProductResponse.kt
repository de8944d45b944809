/*
 * Describes one inventoried product with its version, sort index and dated parts; quantities
 * outside parts and both flags may be null.
 */
package ru.calvotor.darkstore.featureinventory.data.model.response

data class InventoryPieceProductResponse(
    val productId: String,
    val version: Int,
    val sortIndex: Int,
    val parts: List<InventoryPieceProductPartResponse>,
    val nonPartQuantityBeforeInventory: Int?,
    val nonPartQuantityInventoried: Int?,
    val isForSale: Boolean?,
    val isSpecificIngredient: Boolean?
)
