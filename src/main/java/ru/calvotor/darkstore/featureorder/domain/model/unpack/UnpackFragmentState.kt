/*
 * Names the unpacking screen to show, with an optional Bundle of arguments keyed by the PARAM
 * constants, covering the unpacking, info, finished and failure screens.
 */
package ru.calvotor.darkstore.featureorder.domain.model.unpack

import android.os.Bundle

data class UnpackFragmentState(val fragment: FragmentName, val arguments: Bundle? = null) {
    companion object {
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_ORDER_ID = "params_order_id"
        const val PARAM_PRODUCT_ID = "params_product_id"
        const val PARAM_ORDER_NUMBER = "params_order_number"
        const val PARAM_ERROR_MSG = "params_error_msg"
        const val PARAM_API_CODE = "params_api_code"
    }

    /**
     * UnpackTaskState stores these entries by ordinal, so reordering or inserting entries changes
     * which screen a saved value restores.
     */
    enum class FragmentName {
        UNPACK_PRODUCTS,
        UNPACK_BOXING,
        ORDER_INFO,
        TASK_INFO,
        TASK_FINISHED,
        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED
    }
}
