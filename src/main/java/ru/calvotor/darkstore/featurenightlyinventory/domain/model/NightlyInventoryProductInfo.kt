/*
 * Pairs product details with optional counted, planned and per-iteration quantities, which default
 * to null or empty.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class NightlyInventoryProductInfo(
    val productDetails: NightlyInventoryProductDetails,
    val countedQuantity: Int? = null,
    val plannedQuantity: Int? = null,
    val iterationsQuantities: List<Int>? = emptyList()
)
