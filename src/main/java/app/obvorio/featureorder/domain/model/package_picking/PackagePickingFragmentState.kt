/*
 * Names a package-picking screen to show, with an optional Bundle of arguments for it. The
 * companion keys name the entries such a Bundle may carry.
 */
package app.obvorio.featureorder.domain.model.package_picking

import android.os.Bundle

class PackagePickingFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null
) {
    /**
     * PackagePickingTaskState saves these values by ordinal, so reordering or removing entries
     * changes or breaks the screen it restores.
     */
    enum class FragmentName {
        PICKING_PACKAGES,
        ORDER_INFO,
        ORDER_CANCEL,
        TASK_INFO,
        TASK_FINISHED,
        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED,
    }

    companion object {
        const val PARAM_ERROR_MSG = "params_error_msg"
        const val PARAM_ORDER_NUMBER = "params_order_number"
        const val PARAM_ORDER_ID = "params_order_id"
        const val PARAM_PRODUCT_ID = "params_product_id"
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_API_CODE = "params_api_code"
    }
}
