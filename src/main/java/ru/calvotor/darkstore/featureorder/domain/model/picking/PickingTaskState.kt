/*
 * Keeps one task's picking progress in PreferencesStorage under keys ending in the task id: the
 * current screen and order, a cancellation comment, an auto-forward flag, the scanned packing
 * number and per-item skip-mark data. The screen and the order are cached in fields and written
 * through on each set, while the other values are read from preferences on every access.
 * clearTaskPreferences removes the screen, order, comment, packing-number and skip-mark keys but
 * does not reset the cached fields.
 */
package ru.calvotor.darkstore.featureorder.domain.model.picking

import android.os.Bundle
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class PickingTaskState(val preferences: PreferencesStorage, val orderTask: OrderTask) {

    companion object {
        const val PREF_FRAGMENT_NAME = "pref_picking_fragment_name_v3_0_"
        const val PREF_CURRENT_ORDER_ID = "pref_picking_order_id_"
        const val ARG_CANCELLATION_PICKING_COMMENT = "arg_cancellation_picking_comment_"
        const val ARG_AUTO_GO_FORWARD_ITEM_NAME = "arg_picking_auto_go_forward_item_name_"
        const val ARG_PACKING_NUMBER = "arg_picking_packing_number_"
        const val ARG_SKIP_MARK_PICKING_ITEM_ID = "arg_picking_skip_mark_item_id_"
    }

    var fragmentName: PickingFragmentState.FragmentName
        get() = curFragmentName
        set(fragmentName) {
            preferences.putInt(
                PREF_FRAGMENT_NAME + orderTask.taskId,
                fragmentName.ordinal
            )
            curFragmentName = fragmentName
        }

    /**
     * This must stay above curFragmentName: computing the default screen calls getCurrentOrder,
     * which reads this field, and if it were declared later it would still be null at that point.
     */
    private var curOrderId = preferences.getString(PREF_CURRENT_ORDER_ID + orderTask.taskId)

    /**
     * The default argument is evaluated even when a screen is saved, so construction always runs
     * initialFragmentName and, through getCurrentOrder, may write the current order id to
     * preferences.
     */
    private var curFragmentName = PickingFragmentState.FragmentName.values()[preferences.getInt(PREF_FRAGMENT_NAME + orderTask.taskId, initialFragmentName.ordinal)]


    val initialFragmentName: PickingFragmentState.FragmentName
        get() {
            // For example, a current order with the CROSS_DOCKING strategy starts on
            // PICKING_CROSS_DOCKING, while any other strategy, or no order at all, starts on
            // PICKING_PRODUCTS.
            val curOrder = getCurrentOrder()
            return when (curOrder?.logisticalStrategy) {
                LogisticalStrategy.CROSS_DOCKING -> PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING
                else -> PickingFragmentState.FragmentName.PICKING_PRODUCTS
            }
        }

    // Falls back to the active order, then to the last order of the task
    fun getCurrentOrder(): OrderDetails? {
        // A saved id that matches no order of the task gives null here and falls through, so the
        // active order is used instead and its id overwrites the saved one.
        val curOrder = curOrderId?.let {
            orderTask.orders.firstOrNull { it.orderId == curOrderId }
        } ?: (orderTask.activeOrder ?: orderTask.orders.lastOrNull())
        if (curOrder != null)
            setCurrentOrder(curOrder)
        return curOrder
    }

    /**
     * Combines the comment saved by setCancellationArguments with the order's id and strategy; the
     * comment key is per task, not per order.
     */
    fun getCancellationArguments(order: OrderDetails): Bundle {
        val comment = preferences.getString(ARG_CANCELLATION_PICKING_COMMENT + orderTask.taskId, null)

        val arguments = Bundle()
        arguments.putString("extras_cancellation_comment", comment)
        arguments.putString("extras_order_id", order.orderId)
        arguments.putString(
            "extras_logistical_strategy",
            order.logisticalStrategy.toString()
        )
        return arguments
    }

    fun clearCancellationArguments() {
        preferences.remove(ARG_CANCELLATION_PICKING_COMMENT + orderTask.taskId)
    }

    fun clearTaskPreferences() {
        preferences.remove(ARG_CANCELLATION_PICKING_COMMENT + orderTask.taskId)
        preferences.remove(PREF_FRAGMENT_NAME + orderTask.taskId)
        preferences.remove(PREF_CURRENT_ORDER_ID + orderTask.taskId)
        preferences.remove(ARG_PACKING_NUMBER + orderTask.taskId)
        // Skip-mark keys include the item id, so each product of each order is removed one at a
        // time.
        for (order in orderTask.orders) {
            for (item in order.products) {
                removePickingItemSkipMarkReasonId(orderTask.taskId, item.itemId)
            }
        }
    }

    fun setCancellationArguments(comment: String?) {
        preferences.putString(ARG_CANCELLATION_PICKING_COMMENT + orderTask.taskId, comment)
    }

    fun setCurrentOrder(orderDetails: OrderDetails) {
        preferences.putString(PREF_CURRENT_ORDER_ID + orderTask.taskId, orderDetails.orderId)
        curOrderId = orderDetails.orderId
    }

    /**
     * JvmName gives these accessors distinct JVM names, since the default
     * getCurrentOrder/setCurrentOrder signatures would clash with the functions above; assigning
     * null changes nothing.
     */
    var currentOrder: OrderDetails?
        @JvmName("currentOrderValue") get() = getCurrentOrder()
        @JvmName("currentOrderAssign") set(order) {
            order?.let { setCurrentOrder(it) }
        }

    /** Сборка перешла на упаковку автоматически (сборка без кликов) */
    var goBack: Boolean
        get() = preferences.getBoolean(ARG_AUTO_GO_FORWARD_ITEM_NAME + orderTask.taskId, false)
        set(flag) = preferences.putBoolean(ARG_AUTO_GO_FORWARD_ITEM_NAME + orderTask.taskId, flag)

    /** Отсканированный штрихкод упаковки заказа */
    var packingNumber: String?
        get() = preferences.getString(ARG_PACKING_NUMBER + orderTask.taskId, null)
        set(number) = preferences.putString(ARG_PACKING_NUMBER + orderTask.taskId, number)

    /**
     * Stores one record per item, under the prefix, task id and item id joined with no separator.
     */
    fun setSkipMarkPickingItemArguments(itemId: String, productName: String, reasonId: Int) {
        preferences.putObject(
            ARG_SKIP_MARK_PICKING_ITEM_ID + orderTask.taskId + itemId,
            PickingMarkingSkipData(itemId, productName, reasonId)
        )
    }

    fun getSkipMarkPickingItemArguments(itemId: String): PickingMarkingSkipData? {
        return preferences.getObject(ARG_SKIP_MARK_PICKING_ITEM_ID + orderTask.taskId + itemId, PickingMarkingSkipData::class.java)
    }

    fun getPickingItemSkipMarkReasonId(itemId: String): Int? {
        return getSkipMarkPickingItemArguments(itemId)?.reasonId
    }

    /**
     * Takes the task id as a parameter instead of using orderTask, so it builds the same key as
     * setSkipMarkPickingItemArguments only when it is given this task's id.
     */
    fun removePickingItemSkipMarkReasonId(taskId: String, itemId: String) {
        preferences.remove(ARG_SKIP_MARK_PICKING_ITEM_ID + taskId + itemId)
    }


}
