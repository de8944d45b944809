/*
 * Holds an order product, the quantity its row shows as the count, and whether that row draws a
 * bottom divider.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderProduct

data class DeliveryFinishProductValue(
    val product: OrderProduct,
    val quantityActual: Int,
    val hasDivider: Boolean,
)
