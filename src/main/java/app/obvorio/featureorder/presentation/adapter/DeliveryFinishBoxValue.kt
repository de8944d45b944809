/*
 * Wraps OrderBoxInfo together with a boolean hasDivider flag for one entry.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderBoxInfo

data class DeliveryFinishBoxValue(
    val boxInfo: OrderBoxInfo,
    val hasDivider: Boolean
)
