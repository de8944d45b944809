/*
 * Wraps the order details in one immutable value whose equality is decided by its field.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderDetails

data class OrderInfoOrderBoxesHeaderPayload(
    val orderDetails: OrderDetails
)
