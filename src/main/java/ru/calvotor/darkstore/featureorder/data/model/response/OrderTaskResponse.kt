/*
 * Describes a full order task with its orders, groups and warehouse. Dates stay raw strings;
 * taskId, acceptedAt, status, type and both lists are non-null.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderTaskResponse(
    val taskId: String,
    val acceptedAt: String,
    val dueDate: String?,
    val recommendedStartDate: String?,
    val plannedPackBagDatetime: String?,
    val plannedExitDatetime: String?,
    val orders: List<OrderDetailsResponse>,
    val groups: List<OrderGroupDetailResponse>,
    val responsible: OrderResponsibleResponse?,
    val status: String,
    val type: String,
    val warehouse: OrderWarehouseResponse?
)
