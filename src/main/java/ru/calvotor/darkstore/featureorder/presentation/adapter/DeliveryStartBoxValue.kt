/*
 * Pairs order box info with a flag saying whether the row shows a divider.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxInfo

data class DeliveryStartBoxValue(
    val boxInfo: OrderBoxInfo,
    val hasDivider: Boolean
)
