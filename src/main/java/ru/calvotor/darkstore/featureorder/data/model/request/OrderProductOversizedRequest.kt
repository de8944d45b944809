/*
 * Pairs a product id string with an integer quantity for an oversized product.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderProductOversizedRequest(
    val productId: String,
    val quantity: Int
)
