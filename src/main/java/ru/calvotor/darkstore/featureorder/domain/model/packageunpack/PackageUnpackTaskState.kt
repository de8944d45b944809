/*
 * Tracks, for one task, the current package-unpacking screen and the current order, and saves both
 * in PreferencesStorage under keys ending with the task id. Restoring and resolving work as in
 * PackagePickingTaskState, except that the starting screen depends on whether the task is a pickup
 * task and there is no cancellation data.
 */
package ru.calvotor.darkstore.featureorder.domain.model.packageunpack

import ru.calvotor.darkstore.featureorder.domain.model.packageunpack.PackageUnpackFragmentState.FragmentName
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class PackageUnpackTaskState(
  val preferences: PreferencesStorage,
  val orderTask: OrderTask
) {

  private var curFragmentName: FragmentName
  private var curOrderId: String? = null

  /**
   * This is computed on every read: pickup tasks start at UNPACK_PICKUP_PACKAGES and all other
   * tasks start at UNPACK_PACKAGES.
   */
  val initialFragmentName: FragmentName
    get() = if (orderTask.isPackagePickUpOrderTask())
      FragmentName.UNPACK_PICKUP_PACKAGES
    else
      FragmentName.UNPACK_PACKAGES

  val fragmentName: FragmentName
    get() = curFragmentName

  init {
    curOrderId = preferences.getString(PREF_CURRENT_ORDER_ID + orderTask.taskId)
    curFragmentName =
      FragmentName.values()[preferences.getInt(PREF_FRAGMENT_NAME + orderTask.taskId, initialFragmentName.ordinal)]
  }

  fun getCurrentOrder(): OrderDetails? {
    var order = curOrderId
      ?.let { orderId ->
        orderTask.orders.find { it.orderId == orderId }
      }

    if (order == null) {
      order = orderTask.activeOrder ?: orderTask.orders.lastOrNull()
    }

    order?.let {
      setCurrentOrder(it)
    }

    return order
  }

  fun setCurrentOrder(orderDetails: OrderDetails) {
    preferences.putString(PREF_CURRENT_ORDER_ID + orderTask.taskId, orderDetails.orderId)
    curOrderId = orderDetails.orderId
  }

  fun setFragmentName(fragmentName: FragmentName) {
    preferences.putInt(PREF_FRAGMENT_NAME + orderTask.taskId, fragmentName.ordinal)
    curFragmentName = fragmentName
  }

  fun clearTaskPreferences() {
    preferences.remove(PREF_FRAGMENT_NAME + orderTask.taskId)
    preferences.remove(PREF_CURRENT_ORDER_ID + orderTask.taskId)
  }

  companion object {
    const val PREF_CURRENT_ORDER_ID = "pref_package_unpacking_order_id_"
    const val PREF_FRAGMENT_NAME = "pref_package_unpacking_fragment_name_v3_0_"
  }

    /**
     * Reading this property also saves the resolved order, and assigning null is ignored, so the
     * saved order stays unchanged. The JvmName annotations keep its accessors from clashing on the
     * JVM with the getCurrentOrder and setCurrentOrder methods.
     */
    var currentOrder: OrderDetails?
        @JvmName("currentOrderValue") get() = getCurrentOrder()
        @JvmName("currentOrderAssign") set(value) { value?.let { setCurrentOrder(it) } }
}
