/*
 * Pairs an order product with an actual quantity and a divider flag.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderProduct

data class DeliveryStartProductValue(
    val product: OrderProduct,
    val quantityActual: Int,
    val hasDivider: Boolean
)
