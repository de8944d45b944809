/*
 * Keeps one order task's package-picking progress in preferences: the chosen order id, the shown
 * screen and a cancellation comment. Each is stored under a prefix plus the task id, so tasks
 * never share entries. The two fields are loaded at construction and mirror what the setters
 * write.
 */
package app.obvorio.featureorder.domain.model.package_picking

import android.os.Bundle
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.package_picking.PackagePickingFragmentState.FragmentName
import app.obvorio.featureorder.domain.model.task.OrderTask

class PackagePickingTaskState(
    val preferences: PreferencesStorage,
    val orderTask: OrderTask
) {
    private var curOrderId: String? =
        preferences.getString(PREF_CURRENT_ORDER_ID + orderTask.taskId)
    /**
     * Defaults to PICKING_PACKAGES. A stored number outside FragmentName.values() would throw
     * here.
     */
    private var curFragmentName: FragmentName =
        FragmentName.values()[preferences.getInt(PREF_FRAGMENT_NAME + orderTask.taskId, initialFragmentName.ordinal)]

    /**
     * Matches curOrderId against the task's orders and falls back when nothing matches. For
     * example, with no match, a null activeOrder and orders A, B, C, it returns C. An empty order
     * list with a null activeOrder gives null.
     */
    fun getCurrentOrder(): OrderDetails? {
        var currentOrder: OrderDetails? = null
        if (curOrderId != null) {
            for (order in orderTask.orders) {
                if (order.orderId == curOrderId) {
                    currentOrder = order
                    break
                }
            }
        }

        // Fall back to the active order, then to the last one in the task
        if (currentOrder == null) {
            currentOrder = if (orderTask.activeOrder != null) orderTask.activeOrder else {
                if (orderTask.orders.isNotEmpty()) {
                    orderTask.orders[orderTask.orders.size - 1]
                } else {
                    null
                }
            }
        }

        // Saves the resolved order so the next call finds it by id, even when it came from a
        // fallback.
        currentOrder?.let { setCurrentOrder(it) }
        return currentOrder
    }

    fun setCurrentOrder(orderDetails: OrderDetails) {
        preferences.putString(
            PREF_CURRENT_ORDER_ID + orderTask.taskId,
            orderDetails.orderId
        )
        curOrderId = orderDetails.orderId
    }

    fun setCancellationArguments(comment: String?) {
        preferences.putString(ARG_CANCELLATION_PACKAGE_PICKING_COMMENT + orderTask.taskId, comment)
    }

    /**
     * The comment is null if none was saved or it was cleared.
     */
    fun getCancellationArguments(order: OrderDetails): Bundle {
        val comment = preferences.getString(ARG_CANCELLATION_PACKAGE_PICKING_COMMENT + orderTask.taskId, null)
        return Bundle().apply {
            putString("extras_cancellation_comment", comment)
            putString("extras_order_id", order.orderId)
            putString("extras_logistical_strategy", order.logisticalStrategy.toString())
        }
    }

    fun getFragmentName(): FragmentName = curFragmentName

    fun setFragmentName(fragmentName: FragmentName) {
        preferences.putInt(PREF_FRAGMENT_NAME + orderTask.taskId, fragmentName.ordinal)
        curFragmentName = fragmentName
    }

    val initialFragmentName: FragmentName
        get() = FragmentName.PICKING_PACKAGES

    fun clearCancellationArguments() {
        preferences.remove(ARG_CANCELLATION_PACKAGE_PICKING_COMMENT + orderTask.taskId)
    }

    /**
     * Removes this task's three keys, but the in-memory fields keep their values.
     */
    fun clearTaskPreferences() {
        preferences.remove(ARG_CANCELLATION_PACKAGE_PICKING_COMMENT + orderTask.taskId)
        preferences.remove(PREF_FRAGMENT_NAME + orderTask.taskId)
        preferences.remove(PREF_CURRENT_ORDER_ID + orderTask.taskId)
    }

    companion object {
        const val PREF_FRAGMENT_NAME = "pref_package_picking_fragment_name_v3_0_"
        const val PREF_CURRENT_ORDER_ID = "pref_package_picking_order_id_"
        const val ARG_CANCELLATION_PACKAGE_PICKING_COMMENT = "arg_cancellation_package_picking_comment_"
    }
}
