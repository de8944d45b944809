/*
 * Pairs an oversized order product with a flag saying whether to draw a divider.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized

data class PickingOversizedFieldValue(
    val orderProduct: OrderProductOversized,
    val hasDivider: Boolean
)
