/*
 * Pairs one oversized product with its quantity in an order's history.
 */
package app.obvorio.featureorder.data.model.response

data class OrderHistoryOversizedItemResponse(
    val product: OrderProductResponse,
    val quantity: Int
)
