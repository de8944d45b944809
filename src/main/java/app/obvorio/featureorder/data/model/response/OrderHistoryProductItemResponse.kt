/*
 * Pairs a product with its ordered quantity and a separate quantity.
 */
package app.obvorio.featureorder.data.model.response

data class OrderHistoryProductItemResponse(
    val orderedQuantity: Int,
    val product: OrderProductResponse,
    val quantity: Int,
)
