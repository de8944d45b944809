/*
 * Names one unpack screen to show, with an optional Bundle of arguments. The companion strings are
 * the keys for that Bundle.
 */
package app.obvorio.featureorder.domain.model.unpack

import android.os.Bundle

class UnpackFragmentState(val fragment: FragmentName, val arguments: Bundle? = null)
{
    companion object {
        /**
         * The arguments Bundle is read and written with these keys.
         */
        const val PARAM_API_CODE = "params_api_code"
        const val PARAM_ERROR_MSG = "params_error_msg"
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_ORDER_ID = "params_order_id"
        const val PARAM_ORDER_NUMBER = "params_order_number"
        const val PARAM_PRODUCT_ID = "params_product_id"
    }

    enum class FragmentName {
        UNPACK_PRODUCTS,
        UNPACK_BOXING,

        ORDER_INFO,
        TASK_INFO,
        TASK_FINISHED,

        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED
    }
}
