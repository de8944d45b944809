/*
 * Holds an oversized product with its expected and actual quantities.
 */
package app.obvorio.featureorder.data.model.response

data class OrderProductOversizedResponse(
    val product: OrderProductResponse,
    val quantityActual: Int,
    val quantityExpected: Int
)
