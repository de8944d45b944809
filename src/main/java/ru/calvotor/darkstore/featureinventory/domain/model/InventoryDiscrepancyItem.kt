/*
 * Value holder pairing a product with a quantity and a not-for-sale flag.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

data class InventoryDiscrepancyItem(
    val productInfo: ProductInfo,
    val quantity: Int,
    val isNotForSale: Boolean
)
