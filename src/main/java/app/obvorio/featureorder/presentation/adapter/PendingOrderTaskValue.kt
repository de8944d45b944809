/*
 * Wraps one group of delivery orders as a single adapter value.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.task.DeliveryOrderGroups

data class PendingOrderTaskValue(
    val orderTask: DeliveryOrderGroups
)
