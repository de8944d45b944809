/*
 * Names a shipping screen to display plus an optional argument bundle, whose keys are the
 * companion constants.
 */
package app.obvorio.featureorder.domain.model.shipping

import android.os.Bundle

class ShippingFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null
) {
    /**
     * ShippingTaskState stores these ordinals in preferences, so reordering or inserting constants
     * changes which screen a saved value restores.
     */
    enum class FragmentName {
        SHIPPING_START,
        SHIPPING_ADDRESSING,
        SHIPPING_FINISH,
        SHIPPING_POST_PROCESSING,
        ORDER_INFO,
        TASK_INFO,
        ACTIVE_SHIFT_FAILED,
        TASK_FINISHED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED
    }
    companion object {
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_ORDER_ID = "params_order_id"
        const val PARAM_GROUP_ID = "params_group_id"
        const val PARAM_ERROR_MSG = "params_error_msg"
        const val PARAM_API_CODE = "params_api_code"
    }
}
