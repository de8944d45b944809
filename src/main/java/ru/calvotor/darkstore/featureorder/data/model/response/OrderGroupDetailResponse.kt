/*
 * Describes a nested group by id, due date, order ids, status and warehouse, all non-null.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderGroupDetailResponse(
    val groupId: String,
    val dueDate: String,
    val orderIds: List<String>,
    val status: String,
    val warehouse: OrderWarehouseResponse,
)
