/*
 * Carries two nullable compact models, an order task and order details, so either may be absent
 * when passed together.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.selfpickup

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetailsCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact

data class SelfPickupStartCompactParams(
    val orderTaskCompact: OrderTaskCompact?,
    val orderDetailsCompact: OrderDetailsCompact?
)
