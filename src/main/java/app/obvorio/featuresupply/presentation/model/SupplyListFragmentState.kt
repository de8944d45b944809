package app.obvorio.featuresupply.presentation.model

import android.os.Bundle

/**
 *
 * @property SUPPLY_LIST_FRAGMENT список поставок
 * @property SUPPLY_SEARCH_FRAGMENT поиск
 * @property SUPPLY_DOCUMENT_SCAN_REASON_FRAGMENT причина сканирования
 * @property SUPPLY_DOCUMENT_SCAN_HINT_FRAGMENT подсказка после сканирования
 */
class SupplyListFragmentState(
    val fragment: SupplyListFragmentName,
    val arguments: Bundle? = null
) {
    /**
     * SUPPLY_DOCUMENT_SCAN_POP_BACK_STACK is the only entry not described in the class comment
     * above.
     */
    enum class SupplyListFragmentName {
        SUPPLY_LIST_FRAGMENT,
        SUPPLY_SEARCH_FRAGMENT,
        SUPPLY_DOCUMENT_SCAN_REASON_FRAGMENT,
        SUPPLY_DOCUMENT_SCAN_HINT_FRAGMENT,
        SUPPLY_DOCUMENT_SCAN_POP_BACK_STACK
    }

    companion object {
        /**
         * Bundle key for the task id in arguments; sender and receiver must both use this
         * constant.
         */
        const val ARG_SUPPLY_LIST_DOCUMENT_BARCODE_TASK_ID = "arg.ARG_SUPPLY_LIST_DOCUMENT_BARCODE_TASK_ID"
    }
}
