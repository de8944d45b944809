/*
 * Bundles a delivery destination, an optional due date, an optional time interval and a
 * display-control flag; either nullable field may be absent.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import java.util.Date

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDeliveryDestination
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderDeliveryTimeInterval

data class DeliveryStartOrderControlValue(
    val destination: OrderDeliveryDestination,
    val dueDate: Date?,
    val deliveryTimeInterval: OrderDeliveryTimeInterval?,
    val displayControl: Boolean
)
