/*
 * Wraps delivery order groups, and the adapter's pending row binds groups.orders from it.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryOrderGroups

data class SelfPickupPendingOrderTaskValue(
    val groups: DeliveryOrderGroups
)
