/*
 * Names the screen the self-pickup flow should show, one of ten destinations, with an optional
 * Bundle of arguments.
 */
package ru.calvotor.darkstore.featureorder.domain.model.selfpickup

import android.os.Bundle

data class SelfPickupFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null
) {

    companion object {
        /**
         * Keys for values carried in the arguments Bundle, such as an order id, an API code or an
         * error message.
         */
        const val PARAM_ORDER_ID = "params_order_id"
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_PRODUCT_ID = "params_product_id"
        const val PARAM_ORDER_NUMBER = "params_order_number"
        const val PARAM_API_CODE = "params_api_code"
        const val PARAM_ERROR_MSG = "params_error_msg"
    }

    enum class FragmentName {
        SELF_PICKUP,
        SELF_PICKUP_POST_PROCESSING,
        ORDER_EDIT,
        ORDER_CANCEL,
        ORDER_INFO,
        TASK_INFO,
        TASK_FINISHED,
        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED
    }
}
