/*
 * Pairs an oversized product with its unit count in the order.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderHistoryOversizedItemResponse(
    val product: OrderProductResponse,
    val quantity: Int,
)
