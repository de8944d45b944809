/*
 * Names which write-off product screen to show, with an optional Bundle of arguments, while the
 * companion keys name entries that such a Bundle may hold.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Bundle

data class WriteOffProductFragmentState(
    val fragmentName: FragmentName,
    val bundle: Bundle? = null
) {

    companion object {
        const val PARAM_ERROR_MSG = "params_error_msg"
        const val PARAM_API_CODE = "params_api_code"
        const val PRODUCT_WEIGHT_MANUAL_EDIT_PAYLOAD = "product_weight_manual_edit_payload"
    }

    enum class FragmentName {
        WRITE_OFF_TASK_FRAGMENT,
        PRODUCT_FRAGMENT,
        PRODUCT_WEIGHT_MANUAL_EDIT_FRAGMENT,
        LOADING_FAILED_FRAGMENT,
        NETWORK_LOADING_FAILED,
    }
}
