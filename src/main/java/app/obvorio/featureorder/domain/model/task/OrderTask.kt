/*
 * Models one parcelable task made of orders and their groups, with views derived from them. The
 * active order and active group are recomputed on each access from current statuses. The
 * completed-checks and lookups build on those views, and groups and status are var so they can be
 * swapped in place.
 */
package app.obvorio.featureorder.domain.model.task

import android.os.Parcelable
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.featureorder.domain.model.order.LogisticalStrategy
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderResponsible
import app.obvorio.featureorder.domain.model.order.OrderStatus
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderTask(
    val taskId: String,
    val acceptedAt: Date,
    val orders: List<OrderDetails>,
    var groups: List<OrderGroupDetails>,
    val responsible: OrderResponsible?,
    var status: OrderTaskStatus,
    val type: OrderTaskType,
    val dueDate: Date?,
    val recommendedStartDate: Date?,
    val warehouse: OrderWarehouse?,
) : Parcelable {

    /**
     * Recomputed on every read as the first order with IN_PROGRESS status, or null when none has
     * that status.
     */
    val activeOrder: OrderDetails?
        get() = orders.find { it.status == OrderStatus.IN_PROGRESS }

    val activeGroup: OrderGroupDetails?
        get() = groups.find { it.status == OrderGroupStatus.IN_PROGRESS }

    fun hasActiveOrder(): Boolean {
        return activeOrder != null
    }

    // Orders placed before the active one count as completed
    fun hasCompletedOrder(): Boolean {
        // indexOf uses data-class equality and returns the first match. With the active order at
        // index 2 this gives true; at index 0, or with no active order, it gives false.
        return activeOrder?.let { orders.indexOf(it) > 0 } ?: false
    }

    fun hasActiveGroup(): Boolean {
        return activeGroup != null
    }

    // Groups placed before the active one count as completed
    fun hasCompletedGroup(): Boolean {
        return activeGroup?.let { groups.indexOf(it) > 0 } ?: false
    }

    fun hasBoxesOrOversized(): Boolean {
        return orders.any { it.hasBoxesOrOversized() }
    }

    fun isPackageOrderTask(): Boolean {
        return orders.any { it.logisticalStrategy == LogisticalStrategy.PACKAGE }
    }

    // True when the task is already assigned to someone other than the given account
    fun isAlreadyHasResponsible(account: IAccount): Boolean {
        // An empty profileId gives false even when someone else is responsible.
        return responsible != null && account.profileId.isNotEmpty() && account.profileId != responsible.userId
    }

    fun getOrderById(orderId: String) = orders.find { it.orderId == orderId }
    fun getGroupByOrderId(orderId: String) = groups.find { it.orderIds.contains(orderId) }

    /**
     * Lists are turned into text with toString, so two order numbers arrive as one string like
     * "[a, b]".
     */
    fun getAnalyticParams() = mapOf(
        "task_id" to taskId,
        "task_order_numbers" to orders.map { it.number }.toString(),
        "task_order_ids" to orders.map { it.orderId }.toString(),
    )
}
