/*
 * Pairs an order's bags info with a hasDivider flag; being a data class, instances compare by
 * value.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBagsInfo

data class DeliveryFinishBagsValue(
    val bagsInfo: OrderBagsInfo,
    val hasDivider: Boolean
)
