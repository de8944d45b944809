/*
 * Snapshot of one order group being shipped, with its orders, status and warehouse.
 */
package app.obvorio.featureorder.domain.model.shipping

import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.task.OrderGroupStatus
import app.obvorio.featureorder.domain.model.task.OrderWarehouse
import java.util.Date

class ShippingGroupState(
    val groupId: String,
    val dueDate: Date,
    val orders: List<OrderDetails>,
    val status: OrderGroupStatus,
    val warehouse: OrderWarehouse
) {
    /**
     * Rebuilt on each read as a single entry, e.g. group "g1" gives group_id=g1.
     */
    val analyticParams: Map<String, String>
        get() {
            return mapOf("group_id" to groupId)
        }
}
