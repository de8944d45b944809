/*
 * Pairs a compact order task with its address, which may be null.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact

internal data class SelfPickupActiveOrderTaskValue(
    val orderTask: OrderTaskCompact,
    val address: String?
)
