/*
 * Keeps one task's package-unpacking progress across restarts by mirroring the current screen and
 * the current order in PreferencesStorage, under keys ending in the task id. Both values are read
 * once at construction. Each setter writes the preference first and then the cached field.
 * clearTaskPreferences removes both keys but leaves the cached fields as they are.
 */
package app.obvorio.featureorder.domain.model.package_unpack

import app.obvorio.common.data.PreferencesStorage
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.task.OrderTask

class PackageUnpackTaskState(val preferences: PreferencesStorage, val orderTask: OrderTask) {

    companion object {
        const val PREF_FRAGMENT_NAME = "pref_package_unpacking_fragment_name_v3_0_"
        const val PREF_CURRENT_ORDER_ID = "pref_package_unpacking_order_id_"
    }

    var fragmentName: PackageUnpackFragmentState.FragmentName
        get() = curFragmentName
        set(fragmentName) {
            // The screen is stored as its enum ordinal, so reordering FragmentName changes which
            // screen a saved task reopens on.
            preferences.putInt(
                PREF_FRAGMENT_NAME + orderTask.taskId,
                fragmentName.ordinal
            )
            curFragmentName = fragmentName
        }

    /**
     * Uses the saved ordinal, or UNPACK_PACKAGES if nothing is saved; initialFragmentName can be
     * used here though it is declared below because it is a getter with no backing field.
     */
    private var curFragmentName = PackageUnpackFragmentState.FragmentName.values()[preferences.getInt(PREF_FRAGMENT_NAME + orderTask.taskId, initialFragmentName.ordinal)]


    val initialFragmentName: PackageUnpackFragmentState.FragmentName
        get() {
            return PackageUnpackFragmentState.FragmentName.UNPACK_PACKAGES
        }
    private var curOrderId = preferences.getString(PREF_CURRENT_ORDER_ID + orderTask.taskId)

    // Falls back to the active order, then to the last order of the task
    fun getCurrentOrder(): OrderDetails? {
        val curOrder = curOrderId?.let {
            orderTask.orders.firstOrNull { it.orderId == curOrderId }
        } ?: (orderTask.activeOrder ?: orderTask.orders.lastOrNull())
        if (curOrder != null)
            setCurrentOrder(curOrder)
        return curOrder
    }

    fun clearTaskPreferences() {
        preferences.remove(PREF_FRAGMENT_NAME + orderTask.taskId)
        preferences.remove(PREF_CURRENT_ORDER_ID + orderTask.taskId)
    }

    fun setCurrentOrder(orderDetails: OrderDetails) {
        preferences.putString(PREF_CURRENT_ORDER_ID + orderTask.taskId, orderDetails.orderId)
        curOrderId = orderDetails.orderId
    }


}
