/*
 * Keeps per-task hub picking progress in PreferencesStorage: the current screen, the current order
 * id and a cancellation comment, each stored under a key suffixed with the task id. Construction
 * reads the stored screen ordinal and order id. The fragmentName setter and setCurrentOrder write
 * to preferences before updating the in-memory copy. currentOrder resolves an order and saves
 * whichever one it picks. clearTaskPreferences removes all three keys.
 */
package app.obvorio.featureorder.domain.model.hub_picking

import android.os.Bundle
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.featureorder.domain.model.hub_picking.HubPickingFragmentState.FragmentName
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.task.OrderTask

class HubPickingTaskState(
  val preferences: PreferencesStorage,
  val orderTask: OrderTask,
) {

  private var curFragmentName: FragmentName
  /**
   * Null when no order id has been stored for this task yet.
   */
  private var curOrderId: String? = curOrderId(preferences, orderTask)

  val initialFragmentName = FragmentName.HUB_PICKING_PRODUCTS

  val currentOrder: OrderDetails? get() {
    val curOrderId = curOrderId
    var curOrder = if (curOrderId != null) orderTask.orders.find { it.orderId == curOrderId } else null
    // Falls back to the active order, then the last order, when the stored id is null or no longer
    // matches any order; the chosen order is then saved, so reading this property also writes.
    if (curOrder == null) curOrder = orderTask.activeOrder ?: orderTask.orders.lastOrNull()
    if (curOrder != null) setCurrentOrder(curOrder)
    return curOrder
  }

  init {
    val index =
      preferences.getInt(fragmentNameKey(orderTask), initialFragmentName.ordinal)
    // With nothing stored, the default ordinal selects HUB_PICKING_PRODUCTS; a stored index
    // outside 0..11 makes values()[index] throw.
    curFragmentName = FragmentName.values()[index]
  }

  var fragmentName
    get() = curFragmentName
    set(value) {
      preferences.putInt(fragmentNameKey(orderTask), value.ordinal)
      curFragmentName = value
    }

  fun clearTaskPreferences() {
    preferences.remove("$ARG_CANCELLATION_HUB_PICKING_COMMENT${orderTask.taskId}")
    preferences.remove("${PREF_FRAGMENT_NAME}${orderTask.taskId}")
    preferences.remove("${PREF_CURRENT_ORDER_ID}${orderTask.taskId}")
  }


  fun setCancellationArguments(comment: String?) {
    preferences.putString("$ARG_CANCELLATION_HUB_PICKING_COMMENT${orderTask.taskId}", comment)
  }

  /**
   * Reads the saved comment, or null if none was saved, and packs it with the order's id and the
   * text of its logistical strategy under the extras keys.
   */
  fun getCancellationArguments(order: OrderDetails): Bundle {
    val comment = preferences.getString("$ARG_CANCELLATION_HUB_PICKING_COMMENT${orderTask.taskId}", null)
    return Bundle().apply {
      putString("extras_cancellation_comment", comment)
      putString("extras_order_id", order.orderId)
      putString("extras_logistical_strategy", order.logisticalStrategy.toString())
    }
  }

  fun clearCancellationArguments() {
    preferences.remove("$ARG_CANCELLATION_HUB_PICKING_COMMENT${orderTask.taskId}")
  }

  fun setCurrentOrder(orderDetails: OrderDetails) {
    preferences.putString(curOrderKey(orderTask), orderDetails.orderId)
    curOrderId = orderDetails.orderId
  }


  private fun fragmentNameKey(orderTask: OrderTask) = "$PREF_FRAGMENT_NAME${orderTask.taskId}"

  private fun curOrderKey(orderTask: OrderTask) = "$PREF_CURRENT_ORDER_ID${orderTask.taskId}"

  private fun curOrderId(preferences: PreferencesStorage, orderTask: OrderTask): String? {
    return preferences.getString(curOrderKey(orderTask))
  }

  companion object {
    const val PREF_FRAGMENT_NAME = "pref_hub_picking_fragment_name_v3_1_"
    const val PREF_CURRENT_ORDER_ID = "pref_hub_picking_order_id_"
    const val ARG_CANCELLATION_HUB_PICKING_COMMENT = "arg_cancellation_hub_picking_comment_"
  }

}
