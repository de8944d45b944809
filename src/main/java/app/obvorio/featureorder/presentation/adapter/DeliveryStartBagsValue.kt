/*
 * Pairs an order's bags info with a hasDivider flag as one list value.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderBagsInfo

data class DeliveryStartBagsValue(
    val bagsInfo: OrderBagsInfo,
    val hasDivider: Boolean
)
