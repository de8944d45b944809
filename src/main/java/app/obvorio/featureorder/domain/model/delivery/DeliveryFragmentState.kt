/*
 * Names a delivery screen to show, with an optional argument Bundle. The companion constants are
 * the keys for screen arguments such as order, product and task ids, or error details.
 */
package app.obvorio.featureorder.domain.model.delivery

import android.os.Bundle

class DeliveryFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null
) {
    /**
     * DeliveryTaskState stores these values by ordinal, so reordering or inserting entries changes
     * what already stored values mean.
     */
    enum class FragmentName {
        DELIVERY_START, DELIVERY_TYPE, DELIVERY_CONFIRMATION, DELIVERY_ADDRESSING, DELIVERY_FINISH, DELIVERY_CASH_PAYMENT, DELIVERY_POST_PROCESSING, ORDER_EDIT, ORDER_CANCEL, ORDER_INFO, TASK_INFO, TASK_FINISHED, ACTIVE_SHIFT_FAILED, NETWORK_LOADING_FAILED, API_LOADING_FAILED
    }

    companion object {
        //arguments_
        const val PARAM_ORDER_ID = "params_order_id"
        const val PARAM_ORDER_NUMBER = "params_order_number"
        const val PARAM_PRODUCT_ID = "params_product_id"
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_ERROR_MSG = "params_error_msg"
        const val PARAM_API_CODE = "params_api_code"
    }
}
