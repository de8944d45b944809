/*
 * Tracks the open shipping screen and the current delivery group for each task, persisting both in
 * preferences under keys suffixed with the task id. Both are loaded into fields once at
 * construction; setters write to preferences first, then to the field. A cancellation comment is
 * stored separately and packed into a Bundle on request.
 */
package ru.calvotor.darkstore.featureorder.domain.model.shipping

import android.os.Bundle

import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderGroupDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus

class ShippingTaskState (
    val preferences: PreferencesStorage,
    val orderTask: OrderTask)
{

    companion object {
        /**
         * Each prefix ends in an underscore and has the task id appended, e.g. task 42 gives
         * "pref_shipping_group_id_42".
         */
        const val PREF_FRAGMENT_NAME = "pref_shipping_fragment_name_"
        const val PREF_CURRENT_GROUP_ID = "pref_shipping_group_id_"
        const val ARG_CANCELLATION_SHIPPING_COMMENT = "arg_cancellation_shipping_comment_"
    }
    private var curGroupId: String? =
        preferences.getString(PREF_CURRENT_GROUP_ID + orderTask.taskId)
    private var curFragmentName: ShippingFragmentState.FragmentName =
        try {
            // The stored value is an ordinal; an out-of-range value, or any other exception, falls
            // back to initialFragmentName.
            ShippingFragmentState.FragmentName.values()[
                preferences.getInt(PREF_FRAGMENT_NAME + orderTask.taskId, initialFragmentName.ordinal)]
        } catch (e: Exception) {
            Log.ec(e)
            initialFragmentName
        }

    fun getFragmentName(): ShippingFragmentState.FragmentName {
        return curFragmentName
    }

    fun setFragmentName(fragmentName: ShippingFragmentState.FragmentName) {
        preferences.putInt(PREF_FRAGMENT_NAME + orderTask.taskId, fragmentName.ordinal)
        curFragmentName = fragmentName
    }

    /**
     * The getter has no backing field and reads only orderTask, so the initializer above can call
     * it; a running task with a completed group resumes at addressing, and any other task starts
     * at the beginning.
     */
    val initialFragmentName: ShippingFragmentState.FragmentName
        get() {
            return if (orderTask.hasCompletedGroup() && orderTask.status == OrderTaskStatus.RUNNING) {
                ShippingFragmentState.FragmentName.SHIPPING_ADDRESSING
            } else {
                ShippingFragmentState.FragmentName.SHIPPING_START
            }
        }

    /**
     * Leaves the cancellation comment and the in-memory fields unchanged.
     */
    fun clearTaskPreferences() {
        preferences.remove(PREF_FRAGMENT_NAME + orderTask.taskId)
        preferences.remove(PREF_CURRENT_GROUP_ID + orderTask.taskId)
    }

    fun clearCancellationArguments() {
        preferences.remove(ARG_CANCELLATION_SHIPPING_COMMENT + orderTask.taskId)
    }

    fun setCancellationArguments(comment: String?) {
        preferences.putString(ARG_CANCELLATION_SHIPPING_COMMENT + orderTask.taskId, comment)
    }

    fun getCancellationArguments(order: OrderDetails): Bundle {
        val string = preferences.getString(
            ARG_CANCELLATION_SHIPPING_COMMENT + orderTask.taskId,
            null
        )
        val bundle = Bundle()
        bundle.putString("extras_cancellation_comment", string)
        bundle.putString("extras_order_id", order.orderId)
        bundle.putString("extras_logistical_strategy", order.logisticalStrategy.toString())
        return bundle
    }

    fun setCurrentGroup(orderGroupDetails: OrderGroupDetails) {
        preferences.putString(PREF_CURRENT_GROUP_ID + orderTask.taskId, orderGroupDetails.groupId)
        curGroupId = orderGroupDetails.groupId
    }

    /**
     * If the stored id matches no group, this returns null with no fallback. With no stored id it
     * uses the active group, then the last group; if there are no groups it returns null.
     */
    fun getCurrentGroupState(): ShippingGroupState? {
        val currentGroup = if (curGroupId != null)
            orderTask.groups.firstOrNull { it.groupId == curGroupId }
        else
            orderTask.activeGroup ?: orderTask.groups.lastOrNull()
        return currentGroup?.let {
            // Each successful call saves the chosen group again, so a fallback pick becomes the
            // stored current group.
            setCurrentGroup(it)
            // Orders keep their orderTask.orders order; ids that are missing from the task are
            // skipped.
            ShippingGroupState(
                groupId = it.groupId,
                dueDate = it.dueDate,
                orders = orderTask.orders.filter { order ->
                    it.orderIds.contains(order.orderId)
                },
                status = it.status,
                warehouse = it.warehouse
            )
        }
    }

    /**
     * JvmName avoids a JVM clash with getCurrentGroupState; each read recomputes the state and
     * rewrites preferences.
     */
    val currentGroupState: ShippingGroupState?
        @JvmName("currentGroupStateValue") get() = getCurrentGroupState()

    /**
     * Property view of getFragmentName and setFragmentName, renamed on the JVM so it does not
     * clash with them.
     */
    var fragmentName: ShippingFragmentState.FragmentName
        @JvmName("fragmentNameValue") get() = getFragmentName()
        @JvmName("fragmentNameAssign") set(value) = setFragmentName(value)
}
