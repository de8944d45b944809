/*
 * Pairs a product's info with a quantity for a write-off discrepancy.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

data class WriteOffDiscrepancyItem(
    val productInfo: ProductInfo,
    val quantity: Int
)
