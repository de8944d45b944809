/*
 * Pairs a product id with its planned quantity and product details.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

data class NotInventoriedItemResponse(
    val productId: String,
    val plannedQuantity: Int,
    val productDetails: NightlyInventoryProductMetadataResponse,
)
