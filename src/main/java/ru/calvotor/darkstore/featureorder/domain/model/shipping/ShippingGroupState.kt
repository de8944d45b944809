/*
 * Snapshot of one delivery group, built by ShippingTaskState: its orders, due date, status and
 * warehouse.
 */
package ru.calvotor.darkstore.featureorder.domain.model.shipping

import java.util.Date

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderGroupStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderWarehouse

class ShippingGroupState (
    val groupId: String,
    val dueDate: Date,
    val orders: List<OrderDetails>,
    val status: OrderGroupStatus,
    val warehouse: OrderWarehouse
) {
    /**
     * Built once at construction, e.g. groupId "g1" gives {group_id=g1}.
     */
    val analyticParams: Map<String, String>
        = mapOf("group_id" to groupId)
}
