/*
 * Pairs an order's box info with a hasDivider flag; being a data class, instances compare by
 * value.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxInfo

data class DeliveryFinishBoxValue(
    val boxInfo: OrderBoxInfo,
    val hasDivider: Boolean
)
