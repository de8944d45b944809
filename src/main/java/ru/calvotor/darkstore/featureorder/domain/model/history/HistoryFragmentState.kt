/*
 * Names a history screen to show with optional Bundle arguments, keyed by the PARAM constants
 * below.
 */
package ru.calvotor.darkstore.featureorder.domain.model.history

import android.os.Bundle

data class HistoryFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null
) {
    enum class FragmentName {
        TASK_INFO,
        ORDER_INFO,
        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED,
    }

    // Identity-based equality
    override fun equals(other: Any?): Boolean {
        // States with equal fragment and arguments still differ, so every new instance counts as a
        // change.
        return this === other
    }

    override fun hashCode(): Int {
        // Identity hash, consistent with the identity equals.
        return super.hashCode()
    }

    companion object {
        const val PARAM_API_CODE = "params_api_code"
        const val PARAM_ERROR_MSG = "params_error_msg"
        const val PARAM_ORDER_ID = "params_order_id"
        const val PARAM_TASK_ID = "params_task_id"
    }
}
