/*
 * Pairs order bag info with a flag saying whether the row shows a divider.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBagsInfo

data class DeliveryStartBagsValue(
    val bagsInfo: OrderBagsInfo,
    val hasDivider: Boolean
)
