/*
 * Pairs a screen identifier with an optional Bundle of arguments, so one value says which supply
 * screen to show and what to pass it. The companion holds the string keys under which those
 * arguments are put into the Bundle.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.model

import android.os.Bundle

class SupplyFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null,
) {
    /**
     * Covers content screens as well as the loading-ready and failure states, so one value type
     * can stand for any of them.
     */
    enum class FragmentName {
        SUPPLY_FRAGMENT,
        PRODUCT_RECORD,
        PRODUCT_RECORD_WEIGHT_QUANTITY,
        PRODUCT_RECORD_ACCEPTED,
        PRODUCT_SEARCH,
        SUPPLY_FINISHED,
        SUPPLY_INFO,
        SUPPLY_DEFECTS,
        SUPPLY_DEFECTS_PRODUCT,
        SUPPLY_DEFECTS_PRODUCT_DRAFT,
        SUPPLY_DEFECTS_REASON,
        SUPPLY_DOCUMENT_NOT_READY,
        SUPPLY_OVERSIZE_RECORD,
        SUPPLY_DISCREPANCY,
        LOADING_READY,
        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        LOADING_FAILED
    }

    companion object {
        /**
         * This key and PARAM_SUPPLY_TASK below are different strings, so they are separate Bundle
         * entries.
         */
        const val PARAM_SUPPLY_TASK_ID = "params_supply_task_id"
        const val PARAM_PRODUCT_RECORD_ID = "param_product_id"

        const val PARAM_PRODUCT_INTERACTION_SOURCE = "param_product_interaction_source"
        const val PARAM_PRODUCT_INFO = "param_product_info"

        const val PARAM_PRODUCT_RECORD_INFO = "param_product_record_info"
        const val PARAM_SUPPLY_ERROR_MSG = "params_supply_error_msg"
        const val PARAM_SUPPLY_API_CODE = "params_supply_api_code"
        const val PARAM_SUPPLY_TASK = "param_supply_task"
        const val PARAM_SUPPLY_WEIGHT_PRODUCT_ID = "param_supply_add_weight_to_part"

        const val PARAM_SUPPLY_WEIGHT_ADD_TO_FRAGMENT = "param_supply_weight_add_to_fragment"

        /**
         * PARAM_SUPPLY_IS_EDO reuses this key, so a Bundle can hold only one of the two values at
         * a time.
         */
        const val PARAM_SUPPLY_SEARCH_SOURCE = "param_supply_search_source"

        /** Shares its key with [PARAM_SUPPLY_SEARCH_SOURCE]. */
        const val PARAM_SUPPLY_IS_EDO = PARAM_SUPPLY_SEARCH_SOURCE

        const val PARAM_SUPPLY_OVERSIZE_ID = "param_supply_oversize_id"
    }
}
