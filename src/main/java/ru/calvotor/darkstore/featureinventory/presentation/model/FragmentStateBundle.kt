/*
 * Pairs a FragmentState with an optional Bundle of arguments; the companion holds the Bundle keys.
 */
package ru.calvotor.darkstore.featureinventory.presentation.model

import android.os.Bundle

data class FragmentStateBundle(
    val fragmentName: FragmentState,
    val bundle: Bundle? = null
) {
    companion object {
        const val PRODUCT_WEIGHT_MANUAL_EDIT_PAYLOAD = "product_weight_manual_edit_payload"

        /**
         * These five keys are the ones the product-card pack overload of FragmentState fills.
         */
        const val INVENTORY_TASK_ID = "inventory_task_id"
        const val INVENTORY_PRODUCT_DATA = "inventory_product_data"
        const val INVENTORY_PRODUCT_IS_OUT_OF_STOCK = "inventory_product_is_out_of_stock"
        const val INVENTORY_PRODUCT_IS_CONFIRMED = "inventory_product_is_confirmed"
        const val INVENTORY_TAB_TYPE = "inventory_tab_type"
    }
}
