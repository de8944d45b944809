/*
 * Keeps, for each task, which order and which unpack screen are current. Each value lives in
 * memory and in preferences, under a key ending in the task id, so it can be restored later. Both
 * values are loaded from preferences when the object is built. The setters write to preferences
 * first and then update the field. clearTaskPreferences removes only the stored keys and leaves
 * the in-memory values unchanged.
 */
package app.obvorio.featureorder.domain.model.unpack

import app.obvorio.common.data.PreferencesStorage
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus

class UnpackTaskState(val preferences: PreferencesStorage, val orderTask: OrderTask)
{
    companion object {
        const val PREF_CURRENT_ORDER_ID = "pref_unpacking__order_id_"
        const val PREF_FRAGMENT_NAME = "pref_unpacking_fragment_name_v3_0_"
    }

    private var curOrderId: String? = preferences.getString(PREF_CURRENT_ORDER_ID + orderTask.getTaskId())
    /**
     * The stored ordinal indexes FragmentName.values(). When nothing is stored,
     * getInitialFragmentName supplies the default ordinal.
     */
    private var curFragmentName: UnpackFragmentState.FragmentName =
        UnpackFragmentState.FragmentName.values()[preferences.getInt(
            PREF_FRAGMENT_NAME + orderTask.getTaskId(), getInitialFragmentName().ordinal)]

    fun getCurrentOrder(): OrderDetails?
    {
        var order: OrderDetails? = null

        // Orders are looked up in this sequence: the saved id, then the task's active order, then
        // the last order. For example, if the saved id matches no order, the active order is used.
        if (curOrderId != null)
            order = orderTask.orders.find {
                it.orderId == curOrderId
            }

        if (order == null)
            order =
                orderTask.getActiveOrder()
                    ?: orderTask.orders.lastOrNull()

        // Writing the chosen fallback back to storage makes later calls find it through the saved
        // id.
        if (order != null)
            setCurrentOrder(order)

        return order
    }

    fun setCurrentOrder(orderDetails: OrderDetails)
    {
        preferences.putString(PREF_CURRENT_ORDER_ID + orderTask.getTaskId(), orderDetails.orderId)
        curOrderId = orderDetails.orderId
    }

    fun clearTaskPreferences()
    {
        preferences.remove(PREF_FRAGMENT_NAME + orderTask.getTaskId())
        preferences.remove(PREF_CURRENT_ORDER_ID + orderTask.getTaskId())
    }


    fun getFragmentName(): UnpackFragmentState.FragmentName
    {
        return curFragmentName
    }

    fun setFragmentName(fragmentName: UnpackFragmentState.FragmentName)
    {
        preferences.putInt(PREF_FRAGMENT_NAME + orderTask.getTaskId(), fragmentName.ordinal)
        curFragmentName = fragmentName
    }

    fun getInitialFragmentName(): UnpackFragmentState.FragmentName
    {
        // A RUNNING task that has a completed order starts on UNPACK_PRODUCTS even when it has
        // boxes. A task with no boxes or oversized items also starts there. Any other task starts
        // on UNPACK_BOXING.
        val name =
            if ((orderTask.hasCompletedOrder() && orderTask.status == OrderTaskStatus.RUNNING) ||
                !orderTask.hasBoxesOrOversized())
                UnpackFragmentState.FragmentName.UNPACK_PRODUCTS
            else
                UnpackFragmentState.FragmentName.UNPACK_BOXING

        return name
    }
}
