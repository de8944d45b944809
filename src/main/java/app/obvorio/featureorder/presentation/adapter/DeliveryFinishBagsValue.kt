/*
 * Wraps OrderBagsInfo together with a boolean hasDivider flag for one entry.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderBagsInfo

data class DeliveryFinishBagsValue(
    val bagsInfo: OrderBagsInfo,
    val hasDivider: Boolean
)
