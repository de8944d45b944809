/*
 * Tracks the current screen and order group for one shipping task, persisting both in preferences
 * under keys suffixed with the task id. Construction reads the saved screen ordinal, falling back
 * to a status-derived initial screen, and the saved group id. Setters write preferences first,
 * then the in-memory field; clearTaskPreferences removes the stored keys but leaves the fields
 * unchanged.
 */
package app.obvorio.featureorder.domain.model.shipping

import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.shipping.ShippingFragmentState.FragmentName
import app.obvorio.featureorder.domain.model.task.OrderGroupDetails
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus

class ShippingTaskState(
    val preferences: PreferencesStorage,
    val orderTask: OrderTask
) {
    companion object {
        const val PREF_FRAGMENT_NAME = "pref_shipping_fragment_name_"
        const val PREF_CURRENT_GROUP_ID = "pref_shipping_group_id_"
    }

    /**
     * A stored ordinal outside the enum throws, which is logged and replaced by the initial
     * screen; the getInt default covers a missing key.
     */
    private var curFragmentName: FragmentName = try {
        FragmentName.values()[
                preferences.getInt(
                    "$PREF_FRAGMENT_NAME${orderTask.taskId}", getInitialFragmentName().ordinal
                )
        ]
    } catch (e: Exception) {
        Log.ec(e)
        getInitialFragmentName()
    }
    private var curGroupId: String? = preferences
        .getString("$PREF_CURRENT_GROUP_ID${orderTask.taskId}")

    fun clearTaskPreferences() {
        preferences.remove("$PREF_FRAGMENT_NAME${orderTask.taskId}")
        preferences.remove("$PREF_CURRENT_GROUP_ID${orderTask.taskId}")
    }

    fun getCurrentGroupState(): ShippingGroupState? {
        // A saved id matching no group yields null instead of falling back to the active or last
        // group.
        val matchGroup = (
            if (curGroupId != null) {
                orderTask.groups.firstOrNull { it.groupId == curGroupId }
            } else {
                orderTask.activeGroup ?: orderTask.groups.lastOrNull()
            }) ?: return null
        // Persists the chosen group, so a fallback pick becomes sticky for later calls.
        setCurrentGroup(matchGroup)
        return ShippingGroupState(
            groupId = matchGroup.groupId,
            dueDate = matchGroup.dueDate,
            orders = orderTask.orders.filter { matchGroup.orderIds.contains(it.orderId) },
            status = matchGroup.status,
            warehouse = matchGroup.warehouse
        )
    }

    /**
     * Resumes at addressing only when a group is completed and the task is still running.
     */
    fun getInitialFragmentName(): FragmentName = if (orderTask.hasCompletedGroup()
        && orderTask.status == OrderTaskStatus.RUNNING) {
        FragmentName.SHIPPING_ADDRESSING
    } else {
        FragmentName.SHIPPING_START
    }

    fun getFragmentName(): FragmentName = curFragmentName

    fun setCurrentGroup(orderGroupDetails: OrderGroupDetails) {
        preferences.putString(
            "$PREF_CURRENT_GROUP_ID${orderTask.taskId}", orderGroupDetails.groupId
        )
        curGroupId = orderGroupDetails.groupId
    }

    fun setFragmentName(fragmentName: FragmentName) {
        preferences.putInt("$PREF_FRAGMENT_NAME${orderTask.taskId}", fragmentName.ordinal)
        curFragmentName = fragmentName
    }
}
