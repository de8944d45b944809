/*
 * Pairs a FragmentName, which picks one of three failure screens, with an optional Bundle that
 * carries an API code and an error message under the companion keys.
 */
package app.obvorio.featureorder.presentation.model.admin

import android.os.Bundle

class AdminOrderListFragmentState(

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
