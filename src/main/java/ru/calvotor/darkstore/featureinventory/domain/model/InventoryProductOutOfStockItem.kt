/*
 * Pairs a product with a mutable flag recording whether its absence was confirmed.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

data class InventoryProductOutOfStockItem(val productInfo: ProductInfo, var isConfirmed: Boolean)
