/*
 * Holds one active-status item: the task's type and status together with the order details. The
 * responsible party is nullable and may be absent.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderResponsible
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType

data class OrderInfoActiveStatusPayload(
    val type: OrderTaskType,
    val status: OrderTaskStatus,
    val orderDetails: OrderDetails,
    val responsible: OrderResponsible?
)
