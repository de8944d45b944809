/*
 * Pairs a product id and an integer quantity with that product's metadata.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

data class NightlyInventoryProductResponse(
    val productId: String,
    val quantity: Int,
    val productDetails: NightlyInventoryProductMetadataResponse
)
