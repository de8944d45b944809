/*
 * Ties a product to an item id and marks, with separate ordered, expected and actual quantities.
 */
package app.obvorio.featureorder.data.model.response

data class OrderProductItemResponse(
    val identificationMarks: List<String>,
    val itemId: String,
    val product: OrderProductResponse,
    val orderedQuantity: Int,
    val quantityActual: Int,
    val quantityExpected: Int
)
