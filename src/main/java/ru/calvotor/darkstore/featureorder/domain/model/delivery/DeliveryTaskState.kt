/*
 * Persists the delivery flow state of one order task in PreferencesStorage, so the screen, chosen
 * order, courier form and flags survive recreation. Each value is stored under a constant prefix
 * followed by the task id, except the verification flag, which is keyed by order id. The
 * constructor loads the current order id, notification order id, screen and courier form into
 * fields once, and their setters update both storage and the field. The dispatched, cancellation
 * and verification values are read from storage on each call. clearTaskPreferences removes the
 * task's entries and the verification flag of each of its orders.
 */
package ru.calvotor.darkstore.featureorder.domain.model.delivery

import android.os.Bundle
import com.google.gson.Gson
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus

/**
 * Wraps one OrderTask, and every task-keyed entry uses orderTask.taskId, so two instances for the
 * same task share the same stored values.
 */
class DeliveryTaskState(
    private val preferences: PreferencesStorage,
    private val orderTask: OrderTask
) {

    /**
     * Key prefixes; a task id or order id is appended to each before reading or writing.
     */
    companion object {
        const val PREF_FRAGMENT_NAME = "pref_delivery_fragment_name_v3_0_"
        const val PREF_CURRENT_ORDER_ID = "pref_delivery_order_id_"
        const val PREF_CURRENT_DELIVERY_NOTIFICATION_ORDER_ID =
            "pref_current_delivery_notification_order_id_"
        const val ARG_CANCELLATION_DELIVERY_COMMENT = "arg_cancellation_comment_"
        const val PREF_DELIVERY_DISPATCHED = "pref_delivery_dispatched_"
        const val PREF_DELIVERY_TYPE_FORM = "pref_delivery_type_form_"
        const val PREF_IS_VERIFICATION_CODE_CHECKED =
            "pref_is_verification_code_checked_"
    }

    private val gson = Gson()
    /**
     * Null until an order is stored for this task; getCurrentOrder then falls back to the task's
     * own orders.
     */
    private var curOrderId: String? = preferences.getString(PREF_CURRENT_ORDER_ID + orderTask.taskId)
    private var curDeliveryNotificationOrderId: String? =
        preferences.getString(PREF_CURRENT_DELIVERY_NOTIFICATION_ORDER_ID + orderTask.taskId)
    /**
     * Restored from the stored ordinal and defaults to the initial screen; a stored ordinal at or
     * past the enum's size, such as 7 when there are fewer than eight names, throws and is caught,
     * so the initial screen is used instead.
     */
    private var curFragmentName: DeliveryFragmentState.FragmentName = try {
        val name = preferences.getInt(
            PREF_FRAGMENT_NAME + orderTask.taskId,
            getInitialFragmentName().ordinal
        )
        DeliveryFragmentState.FragmentName.values()[name]
    } catch (e: java.lang.Exception) {
        Log.ec(e)
        getInitialFragmentName()
    }
    private var isVerificationCodeChecked: Boolean? =
        preferences.getBoolean(PREF_IS_VERIFICATION_CODE_CHECKED + curOrderId, false)

    /**
     * A missing or unparsable JSON entry leaves the form null, and the error message is only
     * logged.
     */
    private var curCourierInfoFrom: DeliveryTypeFrom? = try {
        gson.fromJson(
            preferences.getString(PREF_DELIVERY_TYPE_FORM + orderTask.taskId),
            DeliveryTypeFrom::class.java
        )
    } catch (e: Exception) {
        Log.d(e.message)
        null
    }


    fun getPreferences() = preferences

    fun getOrderTask() = orderTask

    fun getFragmentName() = curFragmentName

    /**
     * Stores the ordinal, so reordering FragmentName changes which screen a saved value restores.
     */
    fun setFragmentName(name: DeliveryFragmentState.FragmentName) {
        preferences.putInt(PREF_FRAGMENT_NAME + orderTask.taskId, name.ordinal)
        curFragmentName = name
    }

    /**
     * The field is assigned before serialization, so if toJson or the write throws, memory holds
     * the new form while storage keeps the old one.
     */
    fun setCourierInfoForm(deliveryTypeFrom: DeliveryTypeFrom) {
        try {
            curCourierInfoFrom = deliveryTypeFrom
            preferences.putString(
                PREF_DELIVERY_TYPE_FORM + orderTask.taskId,
                gson.toJson(deliveryTypeFrom)
            )
        } catch (e: Exception) {
            Log.e(e)
        }
    }

    fun getCourierInfoForm() = curCourierInfoFrom

    /**
     * The comment is kept until clearCancellationArguments or clearTaskPreferences removes it.
     */
    fun setCancellationArguments(comment: String?) {
        preferences.putString(ARG_CANCELLATION_DELIVERY_COMMENT + orderTask.taskId, comment)
    }

    fun clearCancellationArguments() {
        preferences.remove(ARG_CANCELLATION_DELIVERY_COMMENT + orderTask.taskId)
    }

    /**
     * Builds a Bundle with the stored comment, which may be null, plus the order's id and its
     * logistical strategy as text.
     */
    fun getCancellationArguments(order: OrderDetails): Bundle {
        val comment =
            preferences.getString(ARG_CANCELLATION_DELIVERY_COMMENT + orderTask.taskId, null)
        val bundle = Bundle()
        bundle.putString("extras_cancellation_comment", comment)
        bundle.putString("extras_order_id", order.orderId)
        bundle.putString("extras_logistical_strategy", order.logisticalStrategy.toString())
        return bundle
    }

    fun setCurrentOrder(orderDetails: OrderDetails) {
        preferences.putString(PREF_CURRENT_ORDER_ID + orderTask.taskId, orderDetails.orderId)
        curOrderId = orderDetails.orderId
    }

    /**
     * With a saved id, returns the task order that has it, or null if none does; otherwise takes
     * the active order, else the last order. Example: no saved id, no active order and orders [A,
     * B] give B, whose id is then saved, so later calls keep returning B even if the active order
     * changes.
     */
    fun getCurrentOrder(): OrderDetails? {
        val order = if (curOrderId != null)
            orderTask.orders.find { it.orderId == curOrderId }
        else orderTask.activeOrder ?: orderTask.orders.lastOrNull()
        if (order != null) setCurrentOrder(order)
        return order
    }

    fun setCurrentDeliveryNotificationOrderId(orderId: String) {
        preferences.putString(
            PREF_CURRENT_DELIVERY_NOTIFICATION_ORDER_ID + orderTask.taskId,
            orderId
        )
        curDeliveryNotificationOrderId = orderId
    }

    fun getCurrentDeliveryNotificationOrderId() = curDeliveryNotificationOrderId

    /**
     * Keyed by order id rather than task id, so the flag follows the order; it reads false when
     * never set.
     */
    fun setIsVerificationCodeChecked(orderId: String, isChecked: Boolean) {
        preferences.putBoolean(PREF_IS_VERIFICATION_CODE_CHECKED + orderId, isChecked)
    }

    fun isVerificationCodeChecked(orderId: String) =
        preferences.getBoolean(PREF_IS_VERIFICATION_CODE_CHECKED + orderId, false)

    /**
     * Verification flags are removed only for orders currently listed in the task.
     */
    fun clearTaskPreferences() {
        preferences.remove(PREF_FRAGMENT_NAME + orderTask.taskId)
        preferences.remove(PREF_DELIVERY_TYPE_FORM + orderTask.taskId)
        preferences.remove(ARG_CANCELLATION_DELIVERY_COMMENT + orderTask.taskId)
        preferences.remove(PREF_CURRENT_ORDER_ID + orderTask.taskId)
        preferences.remove(PREF_CURRENT_DELIVERY_NOTIFICATION_ORDER_ID + orderTask.taskId)
        preferences.remove(PREF_DELIVERY_DISPATCHED + orderTask.taskId)
        orderTask.orders.map { it.orderId }.forEach { orderId ->
            preferences.remove(PREF_IS_VERIFICATION_CODE_CHECKED + orderId)
        }
    }

    /**
     * Not cached: isDeliveryDispatched reads storage on each call, defaulting to false.
     */
    fun setDeliveryDispatched(isDeliveryDispatched: Boolean) {
        preferences.putBoolean(PREF_DELIVERY_DISPATCHED + orderTask.taskId, isDeliveryDispatched)
    }

    fun isDeliveryDispatched(): Boolean =
        preferences.getBoolean(PREF_DELIVERY_DISPATCHED + orderTask.taskId, false)

    /**
     * Resumes at DELIVERY_ADDRESSING only when the task is RUNNING, has a completed order and was
     * marked dispatched; any other combination starts at DELIVERY_START.
     */
    fun getInitialFragmentName(): DeliveryFragmentState.FragmentName {
        return if (orderTask.hasCompletedOrder() && isDeliveryDispatched() &&
            orderTask.status == OrderTaskStatus.RUNNING
        ) {
            DeliveryFragmentState.FragmentName.DELIVERY_ADDRESSING
        } else {
            DeliveryFragmentState.FragmentName.DELIVERY_START
        }
    }

    /**
     * Property view over the explicit methods; the JvmName annotations keep its accessors from
     * clashing with getCourierInfoForm and setCourierInfoForm on the JVM, and assigning null does
     * nothing.
     */
    var courierInfoForm: DeliveryTypeFrom?
        @JvmName("courierInfoFormValue") get() = getCourierInfoForm()
        @JvmName("courierInfoFormAssign") set(value) { value?.let { setCourierInfoForm(it) } }

    /**
     * Assigning null is ignored, leaving the stored id unchanged.
     */
    var currentDeliveryNotificationOrderId: String?
        @JvmName("currentDeliveryNotificationOrderIdValue") get() = getCurrentDeliveryNotificationOrderId()
        @JvmName("currentDeliveryNotificationOrderIdAssign") set(value) { value?.let { setCurrentDeliveryNotificationOrderId(it) } }

    /**
     * Reading runs getCurrentOrder, so a read can also persist the chosen order id.
     */
    var currentOrder: OrderDetails?
        @JvmName("currentOrderValue") get() = getCurrentOrder()
        @JvmName("currentOrderAssign") set(value) { value?.let { setCurrentOrder(it) } }

    /**
     * Unlike the nullable properties, every assignment writes through setFragmentName.
     */
    var fragmentName: DeliveryFragmentState.FragmentName
        @JvmName("fragmentNameValue") get() = getFragmentName()
        @JvmName("fragmentNameAssign") set(value) = setFragmentName(value)

    /**
     * Recomputed on each read from the task status, its completed orders and the dispatched flag.
     */
    val initialFragmentName: DeliveryFragmentState.FragmentName
        @JvmName("initialFragmentNameValue") get() = getInitialFragmentName()
}
