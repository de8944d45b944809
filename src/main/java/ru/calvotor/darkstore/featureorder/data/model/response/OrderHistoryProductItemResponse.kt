/*
 * Keeps orderedQuantity and quantity as separate counts, which may differ.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderHistoryProductItemResponse(
    val orderedQuantity: Int,
    val product: OrderProductResponse,
    val quantity: Int,
)
