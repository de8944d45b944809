/*
 * Pairs a FragmentState with an optional Bundle and names the keys for values stored in that
 * Bundle.
 */
package ru.calvotor.darkstore.featureshipment.presentation.model

import android.os.Bundle

data class FragmentStateBundle(val fragmentState: FragmentState, val bundle: Bundle? = null) {
    companion object {
        const val PARAM_API_CODE = "params_api_code"
        const val PARAM_ERROR_MSG = "params_error_msg"
        const val PARAM_TASK_ID = "params_task_id"
        const val SHIPMENT_PRODUCT_DATA = "shipment_product_data"
        /**
         * Has the same text as DialogState.BUNDLE_SHIPMENT_TASK_ID, so both constants address the
         * same entry in one Bundle.
         */
        const val SHIPMENT_TASK_ID = "shipment_task_id"
        const val SHIPMENT_PRODUCT_IS_OUT_OF_STOCK = "shipment_product_is_out_of_stock"
        const val SHIPMENT_IS_FOR_SALE_ENABLED = "shipment_is_for_sale_enabled"
        const val PRODUCT_WEIGHT_MANUAL_EDIT_PAYLOAD = "product_weight_manual_edit_payload"
    }
}
