/*
 * Names a fragment to show, with an optional argument Bundle; the companion keys label entries in
 * that Bundle.
 */
package app.obvorio.featureorder.domain.model.history

import android.os.Bundle

/**
 * Not a data class, so equality is by reference.
 */
class HistoryFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null
) {

    enum class FragmentName {
        TASK_INFO, ORDER_INFO, ACTIVE_SHIFT_FAILED, NETWORK_LOADING_FAILED, API_LOADING_FAILED
    }

    companion object {
        const val PARAM_ORDER_ID = "params_order_id"
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_ERROR_MSG = "params_error_msg"
        const val PARAM_API_CODE = "params_api_code"
    }
}
