/*
 * Pairs a product id and its planned quantity with that product's details.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class NotInventoriedItem(
    val productId: String,
    val plannedQuantity: Int,
    val productDetails: NightlyInventoryProductDetails,
)
