/*
 * Pairs a compact order task with its optional display address.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.task.OrderTaskCompact

data class ActiveOrderTaskValue(
    val orderTask: OrderTaskCompact,
    val address: String?
)
