/*
 * Pairs a task type with a responsible value that may be null; equality compares both fields.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderResponsible
import app.obvorio.featureorder.domain.model.task.OrderTaskType

data class OrderInfoResponsiblePayload(
    val type: OrderTaskType,
    val responsible: OrderResponsible?
)
