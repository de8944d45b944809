/*
 * Holds a product's planned inventory quantities and exposes only the one that matches the item's
 * kind.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

data class InventoryPlannedProductItem(
    val productInfo: ProductInfo,
    private val partPlannedQuantity: Int? = null,
    private val nonPartPlannedQuantity: Int = 0,
    val isForSale: Boolean = true,
    val isSpecificIngredient: Boolean = false,
) {

    /**
     * Specific ingredients give nonPartPlannedQuantity, which defaults to 0 and is never null;
     * other items give partPlannedQuantity, which stays null unless it is set.
     */
    val plannedQuantity: Int?
        get() = if (isSpecificIngredient) {
            nonPartPlannedQuantity
        } else {
            partPlannedQuantity
        }

}
