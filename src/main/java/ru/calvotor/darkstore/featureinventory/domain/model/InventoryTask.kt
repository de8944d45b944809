/*
 * Models one inventory-counting task and derives the totals and discrepancy lists shown for it
 * from three mutable product lists. The task counts as planned whenever plannedProducts or
 * outOfStockProducts holds an entry, and that switches skuCount and getProductAmount to the
 * planned lists. The discrepancy methods read per-product counts and stock deltas from products,
 * match planned entries to counted ones by productId, and append out-of-stock entries split by
 * their isConfirmed flag. Every derived value is recomputed on each call, so it reflects the lists
 * as they stand at that moment.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

import java.util.Date
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

/**
 * status and the three product lists are var, so the same instance can be updated in place while
 * derived values stay current.
 */
data class InventoryTask(
    val taskId: String,
    val type: InventoryTaskType,
    val userProfile: UserProfile?,
    val createdAt: Date,
    var status: InventoryTaskStatus,
    val cancellable: Boolean,
    val finishable: Boolean,
    var products: ArrayList<InventoryProductItem>,
    var plannedProducts: ArrayList<InventoryPlannedProductItem>,
    var outOfStockProducts: ArrayList<InventoryProductOutOfStockItem>,
    val maxAllowedWeightInGrams: Int,
    val maxAllowedPieceQuantity: Int,
    val taskNamePostfix: String?,
) {
    val skuCount: Int
        get() {
            // A planned task counts planned and out-of-stock entries, so counted products without
            // a plan entry are left out of this total.
            return if (isPlannedTask()) {
                plannedProducts.size + outOfStockProducts.size
            } else {
                products.size
            }
        }

    val productCount: Int
        get() {
            // Sums counted quantities in both modes, unlike skuCount.
            return products.sumOf { it.totalProductCount }
        }

    /**
     * Sums quantities only for entries whose unit code is one of the given codes. With planned
     * entries of 5 and 3 in a passed code and 4 in another code, the result is 8. With no codes
     * passed, the result is 0.
     */
    fun getProductAmount(vararg unitToCount: ProductUnitCode): Int {
        return if (isPlannedTask()) {
            plannedProducts.sumOf {
                if (unitToCount.contains(it.productInfo.unitCode))
                    // A missing planned quantity counts as zero.
                    it.plannedQuantity ?: 0
                else
                    0
            }
        } else {
            products.sumOf {
                if (unitToCount.contains(it.productInfo.unitCode))
                    it.totalProductCount
                else
                    0
            }
        }
    }

    fun getDiscrepancyListOfProductsToAdd(
        isNotForSaleLabelEnabled: Boolean = false
    ): List<InventoryDiscrepancyItem> {
        // Keeps only products with a positive quantity to add, largest first. Products with zero
        // or a negative quantity are dropped.
        return products
            .mapNotNull { product ->
                val quantityToAdd = product.quantityToAddToStocks
                if (quantityToAdd > 0) {
                    InventoryDiscrepancyItem(
                        productInfo = product.productInfo,
                        quantity = quantityToAdd,
                        isNotForSale = !product.isForSale && isNotForSaleLabelEnabled
                    )
                } else null
            }
            .sortedByDescending { it.quantity }
    }

    fun getDiscrepancyListOfProductsToRemove(
        isNotForSaleLabelEnabled: Boolean = false
    ): List<InventoryDiscrepancyItem> {
        // Mirror of the add list, built from quantityToRemoveFromStocks.
        return products
            .mapNotNull { product ->
                val quantityToRemove = product.quantityToRemoveFromStocks
                if (quantityToRemove > 0) {
                    InventoryDiscrepancyItem(
                        productInfo = product.productInfo,
                        quantity = quantityToRemove,
                        isNotForSale = !product.isForSale && isNotForSaleLabelEnabled
                    )
                } else null
            }
            .sortedByDescending { it.quantity }
    }

    fun hasDiscrepancy(): Boolean {
        // Both lists use the default flag, which only affects labels, so it cannot change whether
        // a list is empty.
        return getDiscrepancyListOfProductsToAdd().isNotEmpty() ||
                getDiscrepancyListOfProductsToRemove().isNotEmpty()
    }

    fun isPlannedTask(): Boolean {
        return plannedProducts.isNotEmpty() || outOfStockProducts.isNotEmpty()
    }

    fun getPlannedProcessedDiscrepancy(
        isNotForSaleLabelEnabled: Boolean
    ): List<InventoryTaskProductListItem> {
        // Returns nothing when no product was counted and no out-of-stock entry is confirmed.
        if (products.isEmpty() && outOfStockProducts.none { it.isConfirmed }) return emptyList()

        val discrepancyList: MutableList<InventoryTaskProductListItem> = mutableListOf()

        // Each counted product is listed even if it has no discrepancy, with its count and the
        // quantity to remove.
        products.forEach { product ->
            discrepancyList.add(
                InventoryTaskProductListItem(
                    productId = product.productInfo.productId,
                    name = product.productInfo.name,
                    photo = product.productInfo.photo,
                    count = product.totalProductCount,
                    showNotForSaleWarn = !product.isForSale && isNotForSaleLabelEnabled,
                    discrepancyValue = product.quantityToRemoveFromStocks
                )
            )
        }

        // Confirmed out-of-stock entries follow with a count of 0 and no discrepancy value.
        outOfStockProducts.filter { it.isConfirmed }.forEach { product ->
            discrepancyList.add(
                InventoryTaskProductListItem(
                    productId = product.productInfo.productId,
                    name = product.productInfo.name,
                    photo = product.productInfo.photo,
                    count = 0,
                    showNotForSaleWarn = false,
                    discrepancyValue = null
                )
            )
        }

        return discrepancyList
    }

    fun getPlannedWaitingDiscrepancy(
        isNotForSaleLabelEnabled: Boolean
    ): List<InventoryTaskProductListItem> {
        // Returns nothing when there is no plan and every out-of-stock entry is confirmed, which
        // includes an empty list.
        if (plannedProducts.isEmpty() && outOfStockProducts.all { it.isConfirmed }) {
            return emptyList()
        }

        val discrepancyList: MutableList<InventoryTaskProductListItem> = mutableListOf()

        plannedProducts.forEach { plannedProduct ->
            var quantityReported: Int? = null
            // A planned product that was never counted owes its full planned quantity and has no
            // reported value.
            var discrepancyQuantity = plannedProduct.plannedQuantity ?: 0
            val taskProduct = products.find {
                it.productInfo.productId == plannedProduct.productInfo.productId
            }

            if (taskProduct != null) {
                quantityReported = taskProduct.totalProductCount
                // With 10 planned and 7 counted, the item shows 3 with 7 reported. If 12 were
                // counted, the result is -2 and the item is skipped. A missing plan gives 0, which
                // is also skipped.
                discrepancyQuantity = plannedProduct.plannedQuantity?.minus(taskProduct.totalProductCount) ?: 0
            }

            if (discrepancyQuantity > 0) {
                discrepancyList.add(
                    InventoryTaskProductListItem(
                        productId = plannedProduct.productInfo.productId,
                        name = plannedProduct.productInfo.name,
                        photo = plannedProduct.productInfo.photo,
                        count = discrepancyQuantity,
                        showNotForSaleWarn = !plannedProduct.isForSale && isNotForSaleLabelEnabled,
                        discrepancyValue = quantityReported
                    )
                )
            }
        }

        // Counted products that have no plan entry fall back to their own quantity to remove.
        products.filter { taskProduct ->
            plannedProducts.none { it.productInfo.productId == taskProduct.productInfo.productId }
        }.forEach { taskProduct ->
            val discrepancyQuantity = taskProduct.quantityToRemoveFromStocks
            val quantityReported = taskProduct.totalProductCount

            if (discrepancyQuantity > 0) {
                discrepancyList.add(
                    InventoryTaskProductListItem(
                        productId = taskProduct.productInfo.productId,
                        name = taskProduct.productInfo.name,
                        photo = taskProduct.productInfo.photo,
                        count = discrepancyQuantity,
                        showNotForSaleWarn = !taskProduct.isForSale && isNotForSaleLabelEnabled,
                        discrepancyValue = quantityReported
                    )
                )
            }
        }

        // Unconfirmed out-of-stock entries close the list, still waiting with a count of 0.
        outOfStockProducts.filter { !it.isConfirmed }.forEach { product ->
            discrepancyList.add(
                InventoryTaskProductListItem(
                    productId = product.productInfo.productId,
                    name = product.productInfo.name,
                    photo = product.productInfo.photo,
                    count = 0,
                    showNotForSaleWarn = false,
                    discrepancyValue = null
                )
            )
        }

        return discrepancyList
    }

    /**
     * True only if the product is listed as out of stock and that entry is confirmed.
     */
    fun productIsConfirmedOutOfStock(productId: String): Boolean {
        return outOfStockProducts.any {
            it.productInfo.productId == productId && it.isConfirmed
        }
    }

    /**
     * Matches on productId alone, whether or not the entry is confirmed.
     */
    fun productIsOutOfStock(productId: String): Boolean {
        return outOfStockProducts.any {
            it.productInfo.productId == productId
        }
    }
}
