/*
 * Holds a product's planned quantity; the non-part quantity and both flags may be null.
 */
package ru.calvotor.darkstore.featureinventory.data.model.response

data class InventoryPlannedProductItemResponse(
    val productId: String,
    val plannedQuantity: Int,
    val nonPartPlannedQuantity: Int?,
    val isForSale: Boolean?,
    val isSpecificIngredient: Boolean?
)
