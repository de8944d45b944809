/*
 * Keeps all amounts as Strings; delivery and discount amounts may be null.
 */
package app.obvorio.featureorder.data.model.response

data class OrderPaymentResponse(
    val deliveryAmount: String?,
    val discountAmount: String?,
    val method: String,
    val totalAmount: String
)
