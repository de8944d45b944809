/*
 * Keeps, for one task, which package-picking screen is shown and which order is current, and saves
 * both in PreferencesStorage under keys ending with the task id so they can be restored later. The
 * init block reads both back and uses PICKING_PACKAGES as the default screen. The setters write
 * the preference before updating the in-memory copy. A cancellation comment is stored on its own
 * key and later combined with the order's id and strategy into a Bundle. clearTaskPreferences
 * removes all three keys.
 */
package ru.calvotor.darkstore.featureorder.domain.model.packagepicking

import ru.calvotor.darkstore.featureorder.domain.model.packagepicking.PackagePickingFragmentState.FragmentName
import android.os.Bundle
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class PackagePickingTaskState(
  val preferences: PreferencesStorage,
  val orderTask: OrderTask
) {
  private var curFragmentName: FragmentName
  private var curOrderId: String? = null

  val initialFragmentName: FragmentName
    get() = FragmentName.PICKING_PACKAGES

  val fragmentName: FragmentName
    get() = curFragmentName

  init {
    curOrderId = preferences.getString(PREF_CURRENT_ORDER_ID + orderTask.taskId)
    // The saved ordinal is used directly as an index into values(); when nothing is saved, the
    // default is initialFragmentName's ordinal.
    curFragmentName =
      FragmentName.values()[preferences.getInt(PREF_FRAGMENT_NAME + orderTask.taskId, initialFragmentName.ordinal)]
  }

  /**
   * Задание в работе.
   * Если соответствующий предпочтениям идентификатор отсутствует, возвращаем заказ в работе
   */
  fun getCurrentOrder(): OrderDetails? {
    // Orders are tried in this sequence: the saved id if it still matches an order in the task,
    // then activeOrder, then the last order. For example, a saved id that is no longer in orders
    // falls through to activeOrder.
    var order = curOrderId
      ?.let { orderId ->
        orderTask.orders.find { it.orderId == orderId }
      }

    if (order == null) {
      order = orderTask.activeOrder ?: orderTask.orders.lastOrNull()
    }
    // The chosen order is saved, so a fallback choice becomes the remembered order on the next
    // call; when there are no orders, nothing is written and null is returned.
    order?.let { setCurrentOrder(it) }
    return order
  }

  /**
   * Задание в работе.
   * Устанавливаем заказ в работу для задания.
   */
  fun setCurrentOrder(orderDetails: OrderDetails) {
    preferences.putString(PREF_CURRENT_ORDER_ID + orderTask.taskId, orderDetails.orderId)
    curOrderId = orderDetails.orderId
  }

  /**
   * Текущее состояние
   */
  fun setFragmentName(fragmentName: FragmentName) {
    preferences.putInt(PREF_FRAGMENT_NAME + orderTask.taskId, fragmentName.ordinal)
    curFragmentName = fragmentName
  }

  /**
   * Хранилище параметров отмены
   */
  fun setCancellationArguments(comment: String?) {
    preferences.putString(ARG_CANCELLATION_PACKAGE_PICKING_COMMENT + orderTask.taskId, comment)
  }

  /**
   * Хранилище паметров отмены
   */
  fun getCancellationArguments(order: OrderDetails): Bundle {
    val key = ARG_CANCELLATION_PACKAGE_PICKING_COMMENT + orderTask.taskId
    val comment = preferences.getString(key, null)
    return Bundle().apply {
      putString("extras_cancellation_comment", comment)
      putString("extras_order_id", order.orderId)
      putString("extras_logistical_strategy", order.logisticalStrategy.toString())
    }
  }

  /**
   * Хранилище паметров отмены
   */
  fun clearCancellationArguments() {
    preferences.remove(ARG_CANCELLATION_PACKAGE_PICKING_COMMENT + orderTask.taskId)
  }

  /**
   * Очистка хранилища
   */
  fun clearTaskPreferences() {
    clearCancellationArguments()
    preferences.remove(PREF_FRAGMENT_NAME + orderTask.taskId)
    preferences.remove(PREF_CURRENT_ORDER_ID + orderTask.taskId)
  }

  companion object {
    const val PREF_CURRENT_ORDER_ID = "pref_package_picking_order_id_"
    const val PREF_FRAGMENT_NAME = "pref_package_picking_fragment_name_v3_0_"
    const val ARG_CANCELLATION_PACKAGE_PICKING_COMMENT =
      "arg_cancellation_package_picking_comment_"
  }

}
