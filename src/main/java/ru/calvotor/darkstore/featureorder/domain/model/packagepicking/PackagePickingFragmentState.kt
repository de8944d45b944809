/*
 * Describes which screen of the package-picking flow to show, paired with an optional Bundle of
 * arguments for that screen.
 */
package ru.calvotor.darkstore.featureorder.domain.model.packagepicking

import android.os.Bundle

data class PackagePickingFragmentState(
  val fragment: FragmentName,
  val arguments: Bundle? = null
) {

  /**
   * PackagePickingTaskState writes these values' ordinals to preferences and reads them back by
   * index, so reordering or inserting entries changes what saved states map to.
   */
  enum class FragmentName {
    // Сборка упаковок
    PICKING_PACKAGES,

    // Информация по заказу
    ORDER_INFO,

    // Отмена заказа
    ORDER_CANCEL,

    // Информация по текущему заданию
    TASK_INFO,

    // Задание выполнено
    TASK_FINISHED,

    // Технические ошибки
    ACTIVE_SHIFT_FAILED,
    NETWORK_LOADING_FAILED,
    API_LOADING_FAILED,
  }

  companion object {
    const val PARAM_ORDER_ID = "params_order_id"
    const val PARAM_TASK_ID = "params_task_id"
    const val PARAM_ORDER_NUMBER = "params_order_number"
    const val PARAM_PRODUCT_ID = "params_product_id"
    const val PARAM_ERROR_MSG = "params_error_msg"
    const val PARAM_API_CODE = "params_api_code"
  }
}
