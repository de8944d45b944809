/*
 * Holds which of three failure states applies, plus an optional Bundle whose API code and error
 * message entries can use the companion key constants.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.admin

import android.os.Bundle

data class AdminOrderListFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null,
) {

    enum class FragmentName {
        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED,
    }

    companion object {
        const val PARAM_API_CODE = "params_api_code"
        const val PARAM_ERROR_MSG = "params_error_msg"
    }
}
