/*
 * Wraps a DeliveryOrderGroups value as the payload of one list field.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryOrderGroups

data class PendingOrderTaskValue(
    val orderTask: DeliveryOrderGroups
)
