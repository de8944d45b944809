/*
 * Describes a promo item by id, with its expected and actual quantities.
 */
package app.obvorio.featureorder.data.model.response

data class OrderPromoItemResponse(
    val description: String,
    val itemId: String,
    val quantityActual: Int,
    val quantityExpected: Int
)
