/*
 * Defines the Room table row for an order task, keyed by taskId, and relies on
 * OrderTaskDaoConverter to store the list and object fields that Room cannot store directly.
 */
package app.obvorio.featureorder.data.model.response

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.obvorio.featureorder.data.source.OrderTaskDaoConverter

/**
 * No table name is given, so Room names the table after the class.
 */
@Entity
@TypeConverters(OrderTaskDaoConverter::class)
data class OrderTaskResponse(
    @PrimaryKey
    val taskId: String,
    val acceptedAt: String,
    val dueDate: String?,
    val recommendedStartDate: String?,
    val orders: List<OrderDetailsResponse>,
    val groups: List<OrderGroupDetailResponse>,
    val responsible: OrderResponsibleResponse?,
    val status: String,
    val type: String,
    val warehouse: OrderWarehouseResponse?
)
