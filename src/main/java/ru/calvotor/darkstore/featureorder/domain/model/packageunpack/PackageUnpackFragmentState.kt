package ru.calvotor.darkstore.featureorder.domain.model.packageunpack

import android.os.Bundle

data class PackageUnpackFragmentState(
  val fragment: FragmentName,
  val arguments: Bundle? = null
) {

  /**
   * Ordinals are stored per task, so reordering or removing entries changes or breaks the restored
   * screen.
   */
  enum class FragmentName {
    // Паковка упаковок самовывоза
    UNPACK_PICKUP_PACKAGES,

    // Паковка упаковок
    UNPACK_PACKAGES,

    // Выбор ячейки для упаковок
    UNPACK_CHOOSE_PACKAGES_CELL,

    // Информация по заказу
    ORDER_INFO,

    // Информация по текущему заданию
    TASK_INFO,

    // Задание выполнено
    TASK_FINISHED,

    // Технические ошибки
    ACTIVE_SHIFT_FAILED,
    NETWORK_LOADING_FAILED,
    API_LOADING_FAILED,
  }

  /**
   * These key strings match the picking fragment state.
   */
  companion object {
    const val PARAM_ORDER_ID = "params_order_id"
    const val PARAM_TASK_ID = "params_task_id"
    const val PARAM_ORDER_NUMBER = "params_order_number"
    const val PARAM_PRODUCT_ID = "params_product_id"
    const val PARAM_ERROR_MSG = "params_error_msg"
    const val PARAM_API_CODE = "params_api_code"
  }
}
