/*
 * Pairs one of three failure screen names with an optional Bundle of arguments, and defines two
 * string constants for an API code and an error message.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.picking

import android.os.Bundle

data class PickingListActivityFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null
) {
    enum class FragmentName {
        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED
    }

    companion object {
        const val PARAM_API_CODE = "params_api_code"
        const val PARAM_ERROR_MSG = "params_error_msg"
    }
}
