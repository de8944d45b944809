/*
 * Groups a task's type and status, an admin flag and an optional responsible party into one value
 * that compares field by field.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderResponsible
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

data class OrderInfoTaskStatusPayload(
    val type: OrderTaskType,
    val status: OrderTaskStatus,
    val fromAdmin: Boolean,
    val responsible: OrderResponsible?
)
