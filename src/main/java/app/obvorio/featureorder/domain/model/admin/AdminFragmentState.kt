/*
 * Describes which admin screen to show and carries an optional Bundle of arguments for it.
 */
package app.obvorio.featureorder.domain.model.admin

import android.os.Bundle

internal class AdminFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null
) {

    internal enum class FragmentName {
        ORDER_ADMIN,
        ORDER_CANCEL,
        ACTIVE_SHIFT_FAILED,
        TASK_INFO,
        TASK_FINISHED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED
    }

    /**
     * Keys under which values are put into the arguments Bundle. Since arguments defaults to null,
     * a state built without it carries none of them.
     */
    companion object {
        internal const val PARAM_ORDER_NUMBER: String = "params_order_number"
        internal const val PARAM_ORDER_ID: String = "params_order_id"
        internal const val PARAM_PRODUCT_ID: String = "params_product_id"
        internal const val PARAM_ERROR_MSG: String = "params_error_msg"
        internal const val PARAM_API_CODE: String = "params_api_code"
        internal const val PARAM_TASK_ID: String = "params_task_id"
    }

}
