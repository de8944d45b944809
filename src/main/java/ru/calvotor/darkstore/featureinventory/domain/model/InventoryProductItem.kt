/*
 * Models one product in an inventory count. Its counted and pre-count totals come either from its
 * dated parts or, for specific ingredients, from the two non-part fields, and the stock
 * adjustments are the difference between those totals.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

data class InventoryProductItem(
    val productInfo: ProductInfo,
    val version: Int,
    val sortIndex: Int,
    val parts: ArrayList<InventoryProductPart>,
    val nonPartQuantityBeforeInventory: Int = 0,
    val nonPartQuantityInventoried: Int = 0,
    val isForSale: Boolean = true,
    val isSpecificIngredient: Boolean = false,
) {
    // Whether a part at another index has the same production and best-before days.
    private fun hasSamePart(productPart: InventoryProductPart, partIndex: Int) =
        parts.withIndex().any { (index, itemPart) ->
            index != partIndex
                    && itemPart.bestBeforeDate != null
                    && itemPart.productionDate != null
                    && DateUtils.isSameDay(itemPart.bestBeforeDate, productPart.bestBeforeDate)
                    && DateUtils.isSameDay(itemPart.productionDate, productPart.productionDate)
        }

    val quantityBeforeInventory
        get() = if (isSpecificIngredient) nonPartQuantityBeforeInventory
        else parts.sumOf { it.quantityBeforeInventory }

    /**
     * Positive when more was counted than stocked. For example, 7 counted against 5 before gives
     * 2, while quantityToRemoveFromStocks gives -2.
     */
    val quantityToAddToStocks
        get() = totalProductCount - quantityBeforeInventory

    val quantityToRemoveFromStocks
        get() = quantityBeforeInventory - totalProductCount

    /**
     * True only when every part has both dates and no other part shares its production and
     * best-before days. An empty parts list gives true.
     */
    fun haveFilledAllParts() =
        parts.withIndex().all { (index, part) ->
            part.productionDate != null
                    && part.bestBeforeDate != null
                    && !hasSamePart(part, index)
        }

    val totalProductCount
        get() = if (isSpecificIngredient) nonPartQuantityInventoried
        else parts.sumOf { it.productCount }
}
