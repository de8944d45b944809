/*
 * Bundles an admin task's order groups, orders, responsible people, stage, status and shipping
 * method, and lets callers look up an order or its group by order id. Being Parcelable, it can be
 * put into a Bundle.
 */
package app.obvorio.featureorder.domain.model.admin

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderResponsible
import app.obvorio.featureorder.domain.model.task.OrderGroupDetails
import app.obvorio.featureorder.domain.model.task.OrderTaskShippingMethod
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderGroupAdmin(
    val groups: List<OrderGroupDetails>,
    val orders: List<OrderDetails>,
    val responsible: OrderResponsible?,
    val proposedResponsible: OrderResponsible?,
    val stage: OrderTaskType,
    val status: OrderTaskStatus,
    val shippingMethod: OrderTaskShippingMethod?
) : Parcelable {

    /**
     * Each list is flattened with List.toString, so orders with ids a1 and b2 give task_order_ids
     * "[a1, b2]". task_id holds stage.toString().
     */
    fun getAnalyticParams(): Map<String, String> {
        return mapOf(
            "task_id" to stage.toString(),
            "task_order_numbers" to orders.map { it.number }.toString(),
            "task_order_ids" to orders.map { it.orderId }.toString()
        )
    }

    /**
     * Returns the first group listing orderId, or null when none does.
     */
    fun getGroupByOrderId(orderId: String): OrderGroupDetails? {
        return groups.firstOrNull() { group -> orderId in group.orderIds }
    }

    fun getOrderById(orderId: String): OrderDetails? {
        return orders.firstOrNull { it.orderId == orderId }
    }

}
