/*
 * Names which acceptance screen to show, along with an optional Bundle of arguments for it. The
 * companion constants are the Bundle keys those arguments use.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.acceptance

import android.os.Bundle

data class AcceptanceFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null,
) {
    /**
     * AcceptanceTaskActivityState stores these by ordinal, so reordering or inserting entries
     * changes which screen a saved value restores.
     */
    enum class FragmentName {
        ACCEPTANCE_CROSS_DOCKING,
        ORDER_INFO,
        TASK_INFO,
        TASK_FINISHED,
        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED,
    }

    companion object {
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_ORDER_ID = "params_order_id"
        const val PARAM_PRODUCT_ID = "params_product_id"
        const val PARAM_API_CODE = "params_api_code"
        const val PARAM_ERROR_MSG = "params_error_msg"
        const val PARAM_ORDER_NUMBER = "params_order_number"
    }
}
