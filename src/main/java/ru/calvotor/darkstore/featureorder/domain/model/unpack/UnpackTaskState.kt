/*
 * Tracks per-task unpacking progress (the current screen and the current order) in memory and
 * mirrors it to preferences under keys suffixed with the task id, so a new instance for the same
 * task resumes where it left off. Both values are read once at construction, and setters write
 * preferences before memory. clearTaskPreferences removes both keys but leaves the in-memory
 * values unchanged.
 */
package ru.calvotor.darkstore.featureorder.domain.model.unpack

import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus

class UnpackTaskState(val preferences: PreferencesStorage, val orderTask: OrderTask) {
    companion object {
        const val PREF_FRAGMENT_NAME = "pref_unpacking_fragment_name_v3_0_"
        const val PREF_CURRENT_ORDER_ID = "pref_unpacking__order_id_"
    }

    private var curOrderId: String? = preferences.getString(PREF_CURRENT_ORDER_ID + orderTask.taskId)

    /**
     * With nothing stored, the default is the ordinal of getInitialFragmentName(), which is
     * derived from orderTask at construction.
     */
    private var curFragmentName: UnpackFragmentState.FragmentName = preferences.getInt(PREF_FRAGMENT_NAME + orderTask.taskId, getInitialFragmentName().ordinal).let {
        UnpackFragmentState.FragmentName.values()[it]
    }

    fun clearTaskPreferences() {
        preferences.remove(PREF_FRAGMENT_NAME + orderTask.taskId)
        preferences.remove(PREF_CURRENT_ORDER_ID + orderTask.taskId)
    }

    /**
     * Tries the stored id among orders, then activeOrder, then the last order, and persists
     * whichever it finds. Reading therefore pins the choice, and a stale id falls through. It
     * returns null without writing only when nothing is found.
     */
    fun getCurrentOrder(): OrderDetails? =
        (curOrderId?.let {
            orderTask.orders.find { it.orderId == curOrderId }
        } ?: orderTask.activeOrder ?: orderTask.orders.lastOrNull())
        ?.also { setCurrentOrder(it) }

    var fragmentName: UnpackFragmentState.FragmentName
        get() = curFragmentName
        set(value) {
            preferences.putInt(PREF_FRAGMENT_NAME + orderTask.taskId, value.ordinal)
            curFragmentName = value
        }

    /**
     * A running task with a completed order always resumes on products; otherwise boxing comes
     * first only when the task has boxes or oversized items.
     */
    fun getInitialFragmentName() = when {
        orderTask.hasCompletedOrder() && orderTask.status == OrderTaskStatus.RUNNING -> UnpackFragmentState.FragmentName.UNPACK_PRODUCTS
        !orderTask.hasBoxesOrOversized() -> UnpackFragmentState.FragmentName.UNPACK_PRODUCTS
        else -> UnpackFragmentState.FragmentName.UNPACK_BOXING
    }

    fun setCurrentOrder(orderDetails: OrderDetails) {
        preferences.putString(PREF_CURRENT_ORDER_ID + orderTask.taskId, orderDetails.orderId)
        curOrderId = orderDetails.orderId
    }

    var currentOrder: OrderDetails?
        @JvmName("currentOrderValue") get() = getCurrentOrder()
        /**
         * Assigning null is ignored and does not clear the stored order.
         */
        @JvmName("currentOrderAssign") set(value) { value?.let { setCurrentOrder(it) } }

    val initialFragmentName: UnpackFragmentState.FragmentName
        @JvmName("initialFragmentNameValue") get() = getInitialFragmentName()
}
