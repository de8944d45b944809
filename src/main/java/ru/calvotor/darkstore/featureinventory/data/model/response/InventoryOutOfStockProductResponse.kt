/*
 * Holds one product identifier together with its confirmation flag.
 */
package ru.calvotor.darkstore.featureinventory.data.model.response

data class InventoryOutOfStockProductResponse(
    val productId: String,
    val isConfirmed: Boolean
)
