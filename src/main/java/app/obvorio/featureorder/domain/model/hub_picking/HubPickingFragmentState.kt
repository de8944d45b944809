/*
 * Names the hub picking screen to show, with an optional Bundle of arguments; the companion holds
 * the keys used for those arguments.
 */
package app.obvorio.featureorder.domain.model.hub_picking

import android.os.Bundle

class HubPickingFragmentState(
  val fragment: FragmentName,
  val arguments: Bundle? = null,
) {

  companion object {
    const val PARAM_PRODUCT_ID = "params_product_id"
    const val PARAM_ORDER_ID = "params_order_id"
    const val PARAM_ORDER_NUMBER = "params_order_number"
    const val PARAM_TASK_ID = "params_task_id"
    const val PARAM_API_CODE = "params_api_code"
    const val PARAM_ERROR_MSG = "params_error_msg"
  }

  /**
   * Order matters here: HubPickingTaskState saves the ordinal in preferences, so reordering or
   * inserting entries changes which screen a saved index restores.
   */
  enum class FragmentName {
    HUB_PICKING_PRODUCTS,
    HUB_PICKING_BOXING,
    HUB_PICKING_BAGS,
    HUB_PICKING_OVERSIZED,
    ORDER_INFO,
    ORDER_EDITING,
    ORDER_CANCEL,
    TASK_INFO,
    TASK_FINISHED,
    ACTIVE_SHIFT_FAILED,
    NETWORK_LOADING_FAILED,
    API_LOADING_FAILED,
  }

}
