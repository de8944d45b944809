/*
 * Pairs an admin screen name with an optional argument Bundle, so a caller can say both which
 * fragment to show and what data it gets.
 */
package ru.calvotor.darkstore.featureorder.domain.model.admin

import android.os.Bundle

data class AdminFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null
) {
    /**
     * These are the keys callers use to put values into arguments; nothing here checks which keys
     * a given FragmentName needs or whether they are present.
     */
    companion object {
        const val PARAM_PRODUCT_ID = "params_product_id"
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_ORDER_ID = "params_order_id"
        const val PARAM_ORDER_NUMBER = "params_order_number"
        const val PARAM_ERROR_MSG = "params_error_msg"
        const val PARAM_API_CODE = "params_api_code"
    }

    enum class FragmentName {
        ORDER_ADMIN,
        ORDER_CANCEL,
        ACTIVE_SHIFT_FAILED,
        TASK_INFO,
        TASK_FINISHED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED
    }
}
