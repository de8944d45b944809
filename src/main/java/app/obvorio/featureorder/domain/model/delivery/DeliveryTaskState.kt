/*
 * Keeps one OrderTask's delivery progress in PreferencesStorage so it outlives this object. That
 * progress is the current screen, the current order, a dispatched flag, the courier form and a
 * cancellation comment, each stored under a constant prefix plus the task id. The constructor
 * loads the screen, order id and form into fields. Setters write both the field and storage, while
 * the dispatched and verification flags are always read straight from storage. Verification flags
 * are keyed by order id rather than task id, so clearTaskPreferences walks the task's orders to
 * remove them.
 */
package app.obvorio.featureorder.domain.model.delivery

import android.os.Bundle

import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.delivery.DeliveryFragmentState.FragmentName
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus

import com.google.gson.Gson

class DeliveryTaskState(
    private val preferences: PreferencesStorage,
    private val orderTask: OrderTask
) {
    private val gson: Gson = Gson()
    /**
     * Null means no order has been chosen yet, which makes getCurrentOrder fall back to the active
     * or last order.
     */
    private var curOrderId: String?
    private var curFragmentName: FragmentName
    private var curCourierInfoFrom: DeliveryTypeFrom?
    private var isVerificationCodeChecked: Boolean?

    init {
        curOrderId = preferences.getString(PREF_CURRENT_ORDER_ID + orderTask.taskId)
        // The stored value is an enum ordinal, and it defaults to the initial screen's ordinal
        // when absent. An index outside FragmentName throws, and the screen then also falls back
        // to the initial one.
        curFragmentName = try {
            FragmentName.values().get(preferences.getInt(PREF_FRAGMENT_NAME + orderTask.taskId, getInitialFragmentName().ordinal))
        } catch (e: Exception) {
            Log.ec(e)
            getInitialFragmentName()
        }
        isVerificationCodeChecked = preferences.getBoolean(PREF_IS_VERIFICATION_CODE_CHECKED + curOrderId, false)
        // A missing or unparsable form leaves this null instead of failing construction.
        curCourierInfoFrom = try {
            gson.fromJson(preferences.getString(PREF_DELIVERY_TYPE_FORM + orderTask.taskId), DeliveryTypeFrom::class.java)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val PREF_FRAGMENT_NAME = "pref_delivery_fragment_name_v3_0_"
        const val PREF_CURRENT_ORDER_ID = "pref_delivery_order_id_"
        const val PREF_DELIVERY_DISPATCHED = "pref_delivery_dispatched_"
        const val ARG_CANCELLATION_DELIVERY_COMMENT = "arg_cancellation_comment_"
        const val PREF_IS_VERIFICATION_CODE_CHECKED = "pref_is_verification_code_checked_"
        const val PREF_DELIVERY_TYPE_FORM = "pref_delivery_type_form_"
    }

    fun getFragmentName(): FragmentName {
        return curFragmentName
    }

    fun getOrderTask(): OrderTask {
        return orderTask
    }

    fun getCurrentOrder(): OrderDetails? {
        // With a saved id, only that order is accepted, and null is returned if the task no longer
        // contains it. Without a saved id, the active order wins, else the last order.
        var order = if (curOrderId != null) {
            orderTask.orders.firstOrNull { order -> order.orderId == curOrderId }
        } else {
            orderTask.getActiveOrder() ?: orderTask.orders.lastOrNull()
        }
        // Whatever was picked is persisted, so later calls keep returning the same order even
        // after the active order changes.
        if (order != null) {
            setCurrentOrder(order)
        }
        return order
    }

    fun setFragmentName(fragmentName: FragmentName) {
        preferences.putInt(PREF_FRAGMENT_NAME + orderTask.taskId, fragmentName.ordinal)
        curFragmentName = fragmentName
    }

    fun getCourierInfoForm(): DeliveryTypeFrom? {
        return curCourierInfoFrom
    }

    fun setCourierInfoForm(form: DeliveryTypeFrom) {
        try {
            // The field is set before serializing, so it is updated even if writing to storage
            // throws.
            curCourierInfoFrom = form
            preferences.putString(PREF_DELIVERY_TYPE_FORM + orderTask.taskId, gson.toJson(form))
        } catch (e: Exception) {
            Log.e(e)
        }
    }

    fun setCurrentOrder(orderDetails: OrderDetails) {
        preferences.putString(PREF_CURRENT_ORDER_ID + orderTask.taskId, orderDetails.orderId)
        curOrderId = orderDetails.orderId
    }

    fun setDeliveryDispatched(value: Boolean) {
        preferences.putBoolean(PREF_DELIVERY_DISPATCHED + orderTask.taskId, value)
    }

    fun setIsVerificationCodeChecked(orderId: String, value: Boolean) {
        preferences.putBoolean(PREF_IS_VERIFICATION_CODE_CHECKED + orderId, value)
    }

    fun isDeliveryDispatched(): Boolean {
        return preferences.getBoolean(PREF_DELIVERY_DISPATCHED + orderTask.taskId, false)
    }

    fun isVerificationCodeChecked(orderId: String): Boolean {
        return preferences.getBoolean(PREF_IS_VERIFICATION_CODE_CHECKED + orderId, false)
    }

    fun getPreferences() = preferences

    fun getInitialFragmentName(): FragmentName {
        // Resumes at addressing only when the task is running, already has a completed order and
        // was marked dispatched. Every other case starts from DELIVERY_START.
        return if (orderTask.hasCompletedOrder() &&
            isDeliveryDispatched() &&
            orderTask.getStatus() == OrderTaskStatus.RUNNING
        ) {
            FragmentName.DELIVERY_ADDRESSING
        } else {
            FragmentName.DELIVERY_START
        }
    }

    fun setCancellationArguments(comment: String?) {
        preferences.putString(ARG_CANCELLATION_DELIVERY_COMMENT + orderTask.taskId, comment)
    }

    /**
     * Builds the Bundle for cancellation from the comment saved for this task, the order's id and
     * its logistical strategy as text.
     */
    fun getCancellationArguments(order: OrderDetails): Bundle {
        val comment = preferences.getString(ARG_CANCELLATION_DELIVERY_COMMENT + orderTask.taskId, null)
        val arguments = Bundle()
        arguments.putString("extras_cancellation_comment", comment)
        arguments.putString("extras_order_id", order.orderId)
        arguments.putString("extras_logistical_strategy", order.logisticalStrategy.toString())
        return arguments
    }

    fun clearCancellationArguments() {
        preferences.remove(ARG_CANCELLATION_DELIVERY_COMMENT + orderTask.taskId)
    }

    /**
     * Removes every stored entry for this task, including each order's verification flag. The
     * fields of this instance keep their current values.
     */
    fun clearTaskPreferences() {
        preferences.remove(PREF_FRAGMENT_NAME + orderTask.taskId)
        preferences.remove(PREF_DELIVERY_TYPE_FORM + orderTask.taskId)
        preferences.remove(ARG_CANCELLATION_DELIVERY_COMMENT + orderTask.taskId)
        preferences.remove(PREF_CURRENT_ORDER_ID + orderTask.taskId)
        preferences.remove(PREF_DELIVERY_DISPATCHED + orderTask.taskId)
        orderTask.orders.map { it.orderId }.forEach {
            preferences.remove(PREF_IS_VERIFICATION_CODE_CHECKED + it)
        }
    }
}
