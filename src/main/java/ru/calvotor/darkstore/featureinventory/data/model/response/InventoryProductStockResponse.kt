/*
 * Groups a product's dated stock parts with an optional quantity kept outside them.
 */
package ru.calvotor.darkstore.featureinventory.data.model.response

data class InventoryProductStockResponse(
    val parts: List<InventoryProductStockPartResponse>,
    val isSpecificIngredient: Boolean?,
    val nonPartQuantity: Int?
)
