/*
 * Groups a task type, a task status, a fromAdmin flag and a responsible value that may be null
 * into one immutable value; equality compares all four fields.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderResponsible
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType

data class OrderInfoTaskStatusPayload(
    val type: OrderTaskType,
    val status: OrderTaskStatus,
    val fromAdmin: Boolean,
    val responsible: OrderResponsible?
)
