/*
 * Describes a picking task as a parcelable snapshot of its orders, groups, responsible person,
 * status and planned dates. The active order and active group are recomputed on each access as the
 * first entry whose status is IN_PROGRESS. The completion, partial-picking and responsibility
 * checks build on them. Other helpers look up orders or groups by order id, flag delivery
 * strategies across all orders, and flatten ids into analytics parameters.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderResponsible
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus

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
    val plannedPackBagDatetime: Date?,
    val plannedExitDatetime: Date?,
    val warehouse: OrderWarehouse?,
) : Parcelable {
    val activeOrder: OrderDetails?
        get() = orders.find { it.status == OrderStatus.IN_PROGRESS }

    val activeGroup: OrderGroupDetails?
        get() = groups.find { it.status == OrderGroupStatus.IN_PROGRESS }

    fun hasActiveOrder(): Boolean = activeOrder != null

    fun hasActiveGroup(): Boolean = activeGroup != null

    /**
     * Counts a group as completed if any group comes before the active one. For example, groups
     * [done, in progress] give index 1 and true, while no active group, or an active group at
     * index 0, gives false.
     */
    fun hasCompletedGroup(): Boolean {
        val activeGroup = activeGroup
        if (activeGroup != null) {
            val index = groups.indexOf(activeGroup)
            return index > 0
        }
        return false
    }

    fun hasCompletedOrder(): Boolean {
        val activeOrder = activeOrder
        if (activeOrder != null) {
            val index = orders.indexOf(activeOrder)
            return index > 0
        }
        return false
    }

    val isPartialPicking: Boolean
        get() = activeOrder?.isPartialPicking() ?: false

    /**
     * True only when someone is assigned, the account has a non-empty profile id, and that id
     * differs from the assignee's; an empty profile id yields false.
     */
    fun isAlreadyHasResponsible(account: IAccount): Boolean {
        if (responsible == null) return false
        return account.profileId.isNotEmpty() && account.profileId != responsible.userId
    }

    fun getOrderById(orderId: String): OrderDetails? {
        return orders.find { it.orderId == orderId }
    }

    fun getGroupByOrderId(orderId: String): OrderGroupDetails? {
        return groups.find {
            orderId in it.orderIds
        }
    }

    fun hasBoxesOrOversized(): Boolean = orders.any { it.hasBoxesOrOversized() }

    fun isPackageOrderTask(): Boolean = orders.any { it.logisticalStrategy == LogisticalStrategy.PACKAGE }

    fun isPackagePickUpOrderTask(): Boolean =
        orders.any { it.logisticalStrategy == LogisticalStrategy.PACKAGE_PICK_UP }

    fun isMegaMarketOrderTask(): Boolean =
        orders.any { it.isMegaMarketOrderTask() }

    val analyticParams: Map<String, String>
        get() {
            // The lists are rendered with toString, so two orders give a value such as [a, b].
            return mapOf(
                "task_id" to taskId,
                "task_order_numbers" to orders.map { it.number }.toString(),
                "task_order_ids" to orders.map { it.orderId }.toString()
            )
        }
}
