/*
 * Pairs an order's box info with a hasDivider flag as one list value.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderBoxInfo

data class DeliveryStartBoxValue (
    val boxInfo: OrderBoxInfo,
    val hasDivider: Boolean
)
