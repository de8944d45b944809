/*
 * Pairs one of three fragment names with an optional argument Bundle.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.selfpickup

import android.os.Bundle

data class SelfPickupListFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null
) {
    enum class FragmentName {
        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED
    }

    /**
     * Keys for the API code and error message entries in arguments.
     */
    companion object {
        const val PARAM_API_CODE = "params_api_code"
        const val PARAM_ERROR_MSG = "params_error_msg"
    }
}
