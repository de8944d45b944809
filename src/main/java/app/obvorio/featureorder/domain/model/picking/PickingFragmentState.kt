/*
 * Names a picking screen to show, with an optional Bundle of arguments keyed by the PARAM_
 * constants; PickingTaskState saves the FragmentName by its ordinal.
 */
package app.obvorio.featureorder.domain.model.picking

import android.os.Bundle

class PickingFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null,
) {

    /**
     * Keep the order of these values stable, because saved picking progress restores the screen
     * from its ordinal.
     */
    enum class FragmentName {
        PICKING_PRODUCTS,
        PICKING_CROSS_DOCKING,
        PICKING_BOXING,
        PICKING_OVERSIZED,
        ORDER_INFO,
        ORDER_EDITING,
        ORDER_CANCEL,
        TASK_INFO,
        TASK_FINISHED,
        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED,
    }

    companion object {
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_ORDER_ID = "params_order_id"
        const val PARAM_PRODUCT_ID = "params_product_id"
        const val PARAM_ORDER_NUMBER = "params_order_number"
        const val PARAM_API_CODE = "params_api_code"
        const val PARAM_ERROR_MSG = "params_error_msg"
    }
}
