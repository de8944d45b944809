/*
 * Pairs a supply-list screen, a document-scan step or a back-stack pop with an optional argument
 * Bundle.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.model

import android.os.Bundle

class SupplyListFragmentState(
    val fragment: SupplyListFragmentName,
    val arguments: Bundle? = null,
) {
    enum class SupplyListFragmentName {
        SUPPLY_LIST_FRAGMENT,
        SUPPLY_SEARCH_FRAGMENT,
        SUPPLY_DOCUMENT_SCAN_REASON_FRAGMENT,
        SUPPLY_DOCUMENT_SCAN_HINT_FRAGMENT,
        SUPPLY_DOCUMENT_SCAN_POP_BACK_STACK,
    }

    companion object {
        /**
         * Bundle key for the task id used by document barcode screens.
         */
        const val ARG_SUPPLY_LIST_DOCUMENT_BARCODE_TASK_ID = "arg.ARG_SUPPLY_LIST_DOCUMENT_BARCODE_TASK_ID"
    }
}
