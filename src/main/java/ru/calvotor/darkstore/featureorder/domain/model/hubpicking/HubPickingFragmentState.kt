/*
 * Names which hub picking or error screen to show, with an optional Bundle of arguments for it.
 * The companion holds the Bundle keys these arguments use.
 */
package ru.calvotor.darkstore.featureorder.domain.model.hubpicking

import android.os.Bundle

data class HubPickingFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null
) {
    enum class FragmentName {
        HUB_PICKING_PRODUCTS,
        HUB_PICKING_BOXING,
        HUB_PICKING_BAGS,
        HUB_PICKING_OVERSIZED,
        HUB_PICKING_SKIP_MARKING_REASONS,
        ORDER_INFO,
        ORDER_EDITING,
        ORDER_CANCEL,
        TASK_INFO,
        TASK_FINISHED,
        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED,
    }

    /**
     * The sender that fills the Bundle and the screen that reads it must use the same constant,
     * because a wrong key simply finds no value.
     */
    companion object {
        const val PARAM_ORDER_ID: String = "params_order_id"
        const val PARAM_ORDER_NUMBER: String = "params_order_number"
        const val PARAM_API_CODE: String = "params_api_code"
        const val PARAM_ERROR_MSG: String = "params_error_msg"
        const val PARAM_PRODUCT_ID: String = "params_product_id"

        const val PARAM_TASK_ID: String = "params_task_id"
    }
}
