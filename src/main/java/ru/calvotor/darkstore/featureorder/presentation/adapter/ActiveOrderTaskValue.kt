/*
 * Pairs a compact order task with an address that may be null.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact

data class ActiveOrderTaskValue(
    val orderTask: OrderTaskCompact,
    val address: String?
)
