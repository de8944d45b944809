/*
 * Holds an oversized order product and whether its row shows a bottom divider.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized

data class HubPickingOversizedFieldValue(
    val orderProduct: OrderProductOversized,
    val hasDivider: Boolean
)
