/*
 * Bundles a task type and status with the order details, plus a responsible party and an operation
 * mode. Either of those last two may be null, so code that reads this payload must handle their
 * absence.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderResponsible
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderOperationMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

internal data class OrderInfoActiveStatusPayload(
    val type: OrderTaskType,
    val status: OrderTaskStatus,
    val orderDetails: OrderDetails,
    val responsible: OrderResponsible?,
    val operationMode: OrderOperationMode?
)
