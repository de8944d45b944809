/*
 * Keeps the current acceptance screen and current order for one task, stored in PreferencesStorage
 * under keys that end with the task id. Both values are read once at construction and cached in
 * fields. Setters write to storage first and then to the cache. The currentOrder and fragmentName
 * properties wrap the getter and setter functions, and their JvmName annotations avoid clashing
 * with those functions' JVM signatures.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.acceptance

import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class AcceptanceTaskActivityState(
    val preferences: PreferencesStorage,
    val orderTask: OrderTask,
) {
    companion object {
        const val PREF_FRAGMENT_NAME = "pref_acceptance_fragment_name_"
        const val PREF_CURRENT_ORDER_ID = "pref_picking_order_id_"
    }

    private var curOrderId: String? =
        preferences.getString(
            PREF_CURRENT_ORDER_ID + orderTask.taskId,
        )
    /**
     * The stored ordinal indexes the enum, and a missing key falls back to initialFragmentName.
     * That property has a getter and no backing field, so it is usable here even though it is
     * declared further down.
     */
    private var curFragmentName: AcceptanceFragmentState.FragmentName =
        AcceptanceFragmentState.FragmentName.values()[preferences.getInt(
            PREF_FRAGMENT_NAME + orderTask.taskId,
            initialFragmentName.ordinal,
        )]

    fun getFragmentName(): AcceptanceFragmentState.FragmentName {
        return curFragmentName
    }

    val initialFragmentName: AcceptanceFragmentState.FragmentName
        get() = AcceptanceFragmentState.FragmentName.ACCEPTANCE_CROSS_DOCKING

    /**
     * Only storage is cleared: the cached order id and screen name keep their values for the rest
     * of this object's life.
     */
    fun clearTaskPreferences() {
        preferences.remove(PREF_FRAGMENT_NAME + orderTask.taskId)
        preferences.remove(PREF_CURRENT_ORDER_ID + orderTask.taskId)
    }

    /**
     * A null cached id skips the search entirely. Any order that is found, including one found by
     * id, is saved again, so even a plain read writes to storage.
     */
    fun getCurrentOrder(): OrderDetails? {
        var orderDetails: OrderDetails? =
            curOrderId?.let {
                orderTask.orders.firstOrNull { it.orderId == curOrderId }
            }

        // Falls back to the active order, then to the last one, and remembers the choice
        if (orderDetails == null)
            orderDetails = orderTask.activeOrder ?: orderTask.orders.lastOrNull()

        if (orderDetails != null) setCurrentOrder(orderDetails)
        return orderDetails
    }

    fun setCurrentOrder(orderDetails: OrderDetails) {
        preferences.putString(PREF_CURRENT_ORDER_ID + orderTask.taskId, orderDetails.orderId)
        curOrderId = orderDetails.orderId
    }

    fun setFragmentName(fragmentName: AcceptanceFragmentState.FragmentName) {
        preferences.putInt(PREF_FRAGMENT_NAME + orderTask.taskId, fragmentName.ordinal)
        curFragmentName = fragmentName
    }

    var currentOrder: OrderDetails?
        @JvmName("currentOrderValue") get() = getCurrentOrder()
        /**
         * Assigning null is ignored, leaving both the stored and the cached order id unchanged.
         */
        @JvmName("currentOrderAssign") set(value) { value?.let { setCurrentOrder(it) } }

    var fragmentName: AcceptanceFragmentState.FragmentName
        @JvmName("fragmentNameValue") get() = getFragmentName()
        @JvmName("fragmentNameAssign") set(value) = setFragmentName(value)
}
