/*
 * Bundles a task type, the order details and an optional operation mode into one value that
 * compares field by field.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderOperationMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

data class OrderInfoTaskOrderItemPayload(
    val type: OrderTaskType,
    val orderDetails: OrderDetails,
    val operationMode: OrderOperationMode?
)
