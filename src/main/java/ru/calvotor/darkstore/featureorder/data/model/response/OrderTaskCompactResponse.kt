/*
 * Summarizes a task with compact orders; unlike OrderTaskResponse it carries no groups, warehouse
 * or acceptance time.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderTaskCompactResponse(
    val taskId: String,
    val type: String,
    val dueDate: String?,
    val recommendedStartDate: String?,
    val responsible: OrderResponsibleResponse?,
    val status: String,
    val orders: List<OrderDetailsCompactResponse>,
    val shippingMethod: String?,
)
