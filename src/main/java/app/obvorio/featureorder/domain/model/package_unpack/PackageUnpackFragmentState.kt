/*
 * Names a package-unpacking screen to show, with an optional Bundle of arguments whose keys are
 * the PARAM_ constants below.
 */
package app.obvorio.featureorder.domain.model.package_unpack

import android.os.Bundle

class PackageUnpackFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null,
) {

    enum class FragmentName {
        UNPACK_PACKAGES,
        ORDER_INFO,
        TASK_INFO,
        TASK_FINISHED,
        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED,
    }

    /**
     * These key strings are the same as those in PickingFragmentState, so both flows read and
     * write a given argument under one key.
     */
    companion object {
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_ORDER_ID = "params_order_id"
        const val PARAM_PRODUCT_ID = "params_product_id"
        const val PARAM_ORDER_NUMBER = "params_order_number"
        const val PARAM_API_CODE = "params_api_code"
        const val PARAM_ERROR_MSG = "params_error_msg"
    }
}
