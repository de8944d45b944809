/*
 * Holds the warehouse, optional due date and control-icon flag used to bind a group-control row.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.task.OrderWarehouse

import java.util.Date

data class DeliveryStartGroupControlValue(
    val warehouse: OrderWarehouse,
    val dueDate: Date?,
    val displayControl: Boolean

)
