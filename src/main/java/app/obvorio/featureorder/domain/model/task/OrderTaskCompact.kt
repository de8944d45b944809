/*
 * Describes one order task as a Parcelable value. Its in-progress order, analytics parameters and
 * package flag are all derived from the orders list, and are recomputed on every read.
 */
package app.obvorio.featureorder.domain.model.task

import android.os.Parcelable
import app.obvorio.featureorder.domain.model.order.LogisticalStrategy
import app.obvorio.featureorder.domain.model.order.OrderDetailsCompact
import app.obvorio.featureorder.domain.model.order.OrderResponsible
import app.obvorio.featureorder.domain.model.order.OrderStatus
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class OrderTaskCompact(
    val taskId: String,
    val type: OrderTaskType,
    val responsible: OrderResponsible?,
    val status: OrderTaskStatus,
    val orders: List<OrderDetailsCompact>,
    val dueDate: Date?,
    val recommendedStartDate: Date?,
) : Parcelable {

    /**
     * Returns the first order with IN_PROGRESS status, or null when no order is in progress or the
     * list is empty.
     */
    val activeOrder: OrderDetailsCompact?
        get() = orders.firstOrNull { it.status == OrderStatus.IN_PROGRESS }

    /**
     * The list values are flattened with List.toString, so orders numbered 12 and 15 give "[12,
     * 15]".
     */
    val analyticParams: Map<String, String>
        get() = mapOf(
            "task_id" to taskId,
            "task_order_numbers" to orders.map { it.number }.toString(),
            "task_order_ids" to orders.map { it.orderId }.toString(),
        )

    val isPackageOrderTask: Boolean
        get() = orders.any {
            it.logisticalStrategy == LogisticalStrategy.PACKAGE
        }

}
