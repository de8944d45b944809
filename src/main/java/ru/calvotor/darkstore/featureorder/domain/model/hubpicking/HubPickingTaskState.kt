/*
 * Keeps the per-task state of a hub picking flow in PreferencesStorage so that it outlives the
 * screen: the current order, the open fragment, a cancellation comment, a go-back flag and the
 * reasons for skipping marking on items. Every key is a prefix constant followed by
 * orderTask.taskId, so each task keeps its own values; for example, taskId "42" gives the key
 * "pref_hub_picking_order_id_42". The current order id and the fragment name are also cached in
 * fields, and their setters write to storage before updating the field. The other values are read
 * from storage on each access. clearTaskPreferences removes this task's keys when the task's state
 * is no longer needed.
 */
package ru.calvotor.darkstore.featureorder.domain.model.hubpicking

import android.os.Bundle
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState.FragmentName
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingMarkingSkipData
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class HubPickingTaskState(
    val preferences: PreferencesStorage,
    val orderTask: OrderTask
) {
    companion object {
        const val ARG_AUTO_GO_FORWARD_ITEM_NAME = "arg_auto_go_forward_item_name_"
        const val ARG_CANCELLATION_HUB_PICKING_COMMENT = "arg_cancellation_hub_picking_comment_"
        const val ARG_SKIP_MARK_PICKING_ITEM_ID = "arg_skip_mark_picking_item_id_"
        const val ARG_SKIP_MARK_PICKING_ITEM_NAME = "arg_skip_mark_picking_item_name_"
        const val PREF_CURRENT_ORDER_ID = "pref_hub_picking_order_id_"
        const val PREF_FRAGMENT_NAME = "pref_hub_picking_fragment_name_v3_1_"
    }

    val initialFragmentName: FragmentName
        get() = FragmentName.HUB_PICKING_PRODUCTS

    // текущий заказ

    private var curOrderId: String? = preferences.getString(PREF_CURRENT_ORDER_ID + orderTask.taskId)

    /**
     * Picks the stored order id if it still matches one of the task's orders. Otherwise it falls
     * back to activeOrder and then to the last order. Whatever is chosen is saved again, so the
     * fallback becomes the stored choice. If the stored id is stale, activeOrder is null and
     * orders is empty, the result is null and nothing is written.
     */
    fun getCurrentOrder(): OrderDetails? {
        var order: OrderDetails? = null
        curOrderId?.let {
            order = orderTask.orders.firstOrNull { it.orderId == curOrderId }
        }
        if (order == null)
            order = orderTask.activeOrder ?: orderTask.orders.lastOrNull()
        order?.let {
            setCurrentOrder(it)
        }
        return order
    }

    fun setCurrentOrder(orderDetails: OrderDetails) {
        preferences.putString(PREF_CURRENT_ORDER_ID + orderTask.taskId, orderDetails.orderId)
        curOrderId = orderDetails.orderId
    }

    // FragmentName

    private var curFragmentName: FragmentName = FragmentName.values()[
        preferences.getInt(PREF_FRAGMENT_NAME + orderTask.taskId, initialFragmentName.ordinal)
    ]

    var fragmentName: FragmentName
        get() = curFragmentName
        set(fragmentName) {
            preferences.putInt(PREF_FRAGMENT_NAME + orderTask.taskId, fragmentName.ordinal)
            curFragmentName = fragmentName
        }

    // Сбор: отмена сборки

    fun setCancellationArguments(comment: String?) {
        preferences.putString(ARG_CANCELLATION_HUB_PICKING_COMMENT + orderTask.taskId, comment)
    }

    /**
     * The comment is null when setCancellationArguments was not called or its value was cleared.
     * The order id and strategy come from the given order, not from the current one.
     */
    fun getCancellationArguments(order: OrderDetails): Bundle {
        val comment = preferences.getString(ARG_CANCELLATION_HUB_PICKING_COMMENT + orderTask.taskId, null)
        val bundle = Bundle()
        bundle.putString("extras_cancellation_comment", comment)
        bundle.putString("extras_order_id", order.orderId)
        bundle.putString("extras_logistical_strategy", order.logisticalStrategy.toString())
        return bundle
    }

    fun clearCancellationArguments() {
        preferences.remove(ARG_CANCELLATION_HUB_PICKING_COMMENT + orderTask.taskId)
    }

    // Сбор: нужно вернуться к началу

    var goBack: Boolean
        set(flag) {
        preferences.putBoolean(ARG_AUTO_GO_FORWARD_ITEM_NAME + orderTask.taskId, flag)
    }

        get() =
        preferences.getBoolean(ARG_AUTO_GO_FORWARD_ITEM_NAME + orderTask.taskId, false)

    // Сбор: флаг пропуска маркировки для позиций

    fun setSkipMarkPickingItemArguments(itemId: String, productName: String, reasonId: Int) {
        // The same reason is saved under two keys, one suffixed by item id and one by product
        // name. Items can then be looked up either way.
        preferences.putObject(
            ARG_SKIP_MARK_PICKING_ITEM_ID + orderTask.taskId + itemId,
            HubPickingMarkingSkipData(itemId, productName, reasonId)
        )
        preferences.putObject(
            ARG_SKIP_MARK_PICKING_ITEM_NAME + orderTask.taskId + productName,
            PickingMarkingSkipData(itemId, productName, reasonId)
        )
    }

    fun getSkipMarkPickingItemArguments(itemId: String): HubPickingMarkingSkipData? {
        return preferences.getObject(ARG_SKIP_MARK_PICKING_ITEM_ID + orderTask.taskId + itemId, HubPickingMarkingSkipData::class.java)
    }

    fun getSkipMarkPickingItemArgumentsByName(productName: String): HubPickingMarkingSkipData? {
        return preferences.getObject(ARG_SKIP_MARK_PICKING_ITEM_NAME + orderTask.taskId + productName, HubPickingMarkingSkipData::class.java)
    }

    /**
     * Walks every product of every order in the task and removes its entry keyed by item id.
     */
    fun clearSkipMarkPickingItemArguments() {
        for (order in orderTask.orders) {
            for (item in order.products) {
                removeHubPickingItemSkipMarkReasonId(orderTask.taskId, item.itemId)
            }
        }
    }

    fun removeHubPickingItemSkipMarkReasonId(taskId: String, itemId: String) {
        preferences.remove(ARG_SKIP_MARK_PICKING_ITEM_ID + taskId + itemId)
    }

    fun getHubPickingItemSkipMarkReasonId(itemId: String): Int? {
        return getSkipMarkPickingItemArguments(itemId)?.reasonId
    }

    fun getHubPickingItemSkipMarkReasonIdByName(productName: String): Int? {
        return getSkipMarkPickingItemArgumentsByName(productName)?.reasonId
    }
    
    /**
     * Only storage is cleared; the cached curOrderId and curFragmentName in this instance keep
     * their values.
     */
    fun clearTaskPreferences() {
        clearCancellationArguments()
        preferences.remove(PREF_FRAGMENT_NAME + orderTask.taskId)
        preferences.remove(PREF_CURRENT_ORDER_ID + orderTask.taskId)
        clearSkipMarkPickingItemArguments()
    }

    var currentOrder: OrderDetails?
        @JvmName("currentOrderValue") get() = getCurrentOrder()
        @JvmName("currentOrderAssign") set(value) { value?.let { setCurrentOrder(it) } }
}
