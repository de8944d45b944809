/*
 * Wraps one compact order task with optional SLA timing that defaults to null.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.picking

import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact

data class OrderListItemPayload(
    val orderTaskCompactItem: OrderTaskCompact,
    val sla: OrderListItemSlaPayload? = null,
)
