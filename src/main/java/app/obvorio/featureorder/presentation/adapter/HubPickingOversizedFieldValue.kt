/*
 * Carries an oversized order product and whether its row draws a bottom line.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderProductOversized

data class HubPickingOversizedFieldValue(
    val orderProduct: OrderProductOversized,
    val hasDivider: Boolean,
)
