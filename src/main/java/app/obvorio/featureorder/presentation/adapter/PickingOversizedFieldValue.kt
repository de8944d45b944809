/*
 * Pairs an oversized order product with a flag for whether a divider follows it.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderProductOversized

data class PickingOversizedFieldValue(
    val orderProduct: OrderProductOversized,
    val hasDivider: Boolean
)
