/*
 * Bundles a product with two separate integer counts, orderedQuantity and quantity, kept distinct.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderProduct

data class OrderInfoProductItemPayload(
    val product: OrderProduct,
    val orderedQuantity: Int,
    val quantity: Int,
)
