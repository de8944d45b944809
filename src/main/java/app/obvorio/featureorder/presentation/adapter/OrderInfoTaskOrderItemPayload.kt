/*
 * Pairs a task type with order details as one immutable value with field-based equality.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.task.OrderTaskType

data class OrderInfoTaskOrderItemPayload(
    val type: OrderTaskType,
    val orderDetails: OrderDetails
)
