/*
 * Describes an order-history promo by its text description and quantity.
 */
package app.obvorio.featureorder.data.model.response

data class OrderHistoryPromoItemResponse(
    val description: String,
    val quantity: Int
)
