/*
 * Names a screen to navigate to and carries its optional arguments in a Bundle, with the parameter
 * keys kept in the companion.
 */
package app.obvorio.featuresupply.presentation.model

import android.os.Bundle

/**
 * arguments may be null, so screens that read parameters must handle a missing Bundle.
 */
class SupplyFragmentState(val fragment: FragmentName, val arguments: Bundle? = null) {
    /**
     * Besides content screens, the last four entries describe loading outcomes: ready, no active
     * shift, network failure and other failure.
     */
    enum class FragmentName {
        SUPPLY_FRAGMENT,

        PRODUCT_RECORD,
        PRODUCT_RECORD_WEIGHT_QUANTITY,
        PRODUCT_RECORD_ACCEPTED,
        PRODUCT_SEARCH,

        // Завершение поставки
        SUPPLY_FINISHED,

        SUPPLY_INFO,

        // Отбраковка поставки
        SUPPLY_DEFECTS,
        SUPPLY_DEFECTS_PRODUCT,
        SUPPLY_DEFECTS_REASON,

        // Документ не готов к приему
        SUPPLY_DOCUMENT_NOT_READY,

        // Пересортица
        SUPPLY_OVERSIZE_RECORD,
        //Расхождение
        SUPPLY_DISCREPANCY,

        LOADING_READY,
        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        LOADING_FAILED,
        ;
    }

    /**
     * Bundle keys for screen parameters; the task id, API code and error message go with the task
     * and failure screens.
     */
    companion object {
        const val PARAM_SUPPLY_TASK_ID = "params_supply_task_id"
        const val PARAM_SUPPLY_API_CODE = "params_supply_api_code"
        const val PARAM_SUPPLY_ERROR_MSG = "params_supply_error_msg"

        /**
         * Key for the product record id.
         */
        const val PARAM_PRODUCT_RECORD_ID = "param_product_id"

        /**
         * These two weight keys work as a pair, and their string values differ from their constant
         * names, so always go through the constants and never retype the strings.
         */
        const val PARAM_SUPPLY_WEIGHT_PRODUCT_ID = "param_supply_add_weight_to_part"
        const val PARAM_SUPPLY_WEIGHT_ADD_TO_FRAGMENT = "param_supply_weight_add_to_fragment"

        /**
         * Key for the regrading record id.
         */
        const val PARAM_SUPPLY_OVERSIZE_ID = "param_supply_oversize_id"
    }
}
