/*
 * Groups an order product with its actual and oversized quantities as one payload.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderProduct

data class OrderOversizedItemPayload(
    val product: OrderProduct,
    val quantityActual: Int,
    val oversizedQuantity: Int,
)
