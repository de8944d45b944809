/*
 * Remembers, per task, which self-pickup screen is shown, which order is selected and an optional
 * cancellation comment. Each is kept in PreferencesStorage under a key ending in the task's
 * taskId, so tasks keep separate values. Screen and order id are read back once at construction.
 * The setters write preferences first and then the in-memory field, while the getters read only
 * the fields. getCancellationArguments packs the saved comment with order data into a Bundle,
 * clearTaskPreferences drops all three keys, and the properties at the end forward to the explicit
 * methods.
 */
package ru.calvotor.darkstore.featureorder.domain.model.selfpickup

import android.os.Bundle
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.selfpickup.SelfPickupFragmentState.FragmentName
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class SelfPickupTaskState (
    val preferences: PreferencesStorage,
    val orderTask: OrderTask
) {
    private var curOrderId: String? = preferences.getString(PREF_CURRENT_ORDER_ID + orderTask.taskId)

    // Restores the saved screen; an invalid stored ordinal falls back to the initial one
    private var curFragmentName: FragmentName = try {
        // The screen is stored as its enum ordinal, so reordering FragmentName changes what saved
        // values mean; a stored ordinal of 10 or more throws here.
        FragmentName.values()[preferences.getInt(PREF_FRAGMENT_NAME + orderTask.taskId, getInitialFragmentName().ordinal)]
    } catch (e: Exception) {
        Log.ec(e)
        getInitialFragmentName()
    }

    fun clearCancellationArguments() {
        preferences.remove(ARG_CANCELLATION_SELF_PICKUP_COMMENT + orderTask.taskId)
    }

    fun clearTaskPreferences() {
        preferences.remove(PREF_FRAGMENT_NAME + orderTask.taskId)
        preferences.remove(ARG_CANCELLATION_SELF_PICKUP_COMMENT + orderTask.taskId)
        preferences.remove(PREF_CURRENT_ORDER_ID + orderTask.taskId)
    }

    /**
     * A saved id that matches no order yields null rather than falling back to the active or last
     * order.
     */
    fun getCurrentOrder(): OrderDetails? {
        val order = if (curOrderId != null) {
            orderTask.orders.firstOrNull { it.orderId == curOrderId }
        } else {
            orderTask.activeOrder ?: orderTask.orders.lastOrNull()
        }
        // Persisting the chosen order pins later calls, and state restored after a restart, to the
        // same order.
        order?.let { setCurrentOrder(it) }
        return order
    }

    fun getCancellationArguments(order: OrderDetails): Bundle {
        return Bundle().apply {
            putString("extras_cancellation_comment", preferences.getString(ARG_CANCELLATION_SELF_PICKUP_COMMENT + orderTask.taskId, null))
            putString("extras_order_id", order.orderId)
            putString("extras_logistical_strategy", order.logisticalStrategy.toString())
        }
    }

    fun getFragmentName(): FragmentName = curFragmentName

    fun getInitialFragmentName() = FragmentName.SELF_PICKUP

    fun setCancellationArguments(comment: String?) {
        preferences.putString(ARG_CANCELLATION_SELF_PICKUP_COMMENT + orderTask.taskId, comment)
    }

    fun setCurrentOrder(orderDetails: OrderDetails) {
        preferences.putString(PREF_CURRENT_ORDER_ID + orderTask.taskId, orderDetails.orderId)
        curOrderId = orderDetails.orderId
    }

    fun setFragmentName(fragmentName: FragmentName) {
        preferences.putInt(PREF_FRAGMENT_NAME + orderTask.taskId, fragmentName.ordinal)
        curFragmentName = fragmentName
    }

    companion object {
        const val PREF_FRAGMENT_NAME = "pref_self_pickup_fragment_name_"
        const val PREF_CURRENT_ORDER_ID = "pref_self_pickup_order_id_"

        const val ARG_CANCELLATION_SELF_PICKUP_COMMENT = "arg_cancellation_comment_"
    }

    /**
     * A null assignment is ignored, leaving the stored order in place.
     */
    var currentOrder: OrderDetails?
        @JvmName("currentOrderValue") get() = getCurrentOrder()
        @JvmName("currentOrderAssign") set(value) { value?.let { setCurrentOrder(it) } }

    var fragmentName: FragmentName
        @JvmName("fragmentNameValue") get() = getFragmentName()
        @JvmName("fragmentNameAssign") set(value) = setFragmentName(value)

    val initialFragmentName: FragmentName
        @JvmName("initialFragmentNameValue") get() = getInitialFragmentName()
}
