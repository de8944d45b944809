/*
 * Names a dialog to show and carries its optional arguments in a Bundle, with the Bundle keys kept
 * in the companion.
 */
package app.obvorio.featuresupply.presentation.model

import android.os.Bundle

/**
 * arguments is null when a dialog needs no parameters, so readers must not assume a Bundle is
 * present.
 */
class SupplyDialogState(val dialog: DialogName, val arguments: Bundle? = null) {
    /**
     * Each entry names one dialog; the finish checks are split by products, boxes, package and
     * package refund.
     */
    enum class DialogName {
        DIALOG_SUPPLY_LIST_DOCUMENT_BARCODE,
        DIALOG_CHOOSE_PRODUCTS,

        DIALOG_SUPPLY_FINISHED,
        DIALOG_SUPPLY_CANCELED,

        DIALOG_SUPPLY_ALREADY_STARTED,
        DIALOG_SUPPLY_SUSPENDED,
        DIALOG_SUPPLY_EDO_NOTIFICATION,
        DIALOG_SUPPLY_EDO_PENDING_FOR_INVOICE,
        DIALOG_SUPPLY_EDO_ACCEPT_AND_SIGN,
        DIALOG_SUPPLY_EDO_CANT_SIGN,
        DIALOG_DOCUMENT_LOCKED,
        DIALOG_CHECK_FINISH_PRODUCTS,
        DIALOG_CHECK_FINISH_BOXES,
        DIALOG_CHECK_FINISH_PACKAGE,
        DIALOG_CHECK_FINISH_PACKAGE_REFUND,
        DIALOG_CHECK_CANCEL_SUPPLY_EDO,
        DIALOG_PRODUCT_BARCODE_NOT_FOUND
    }

    /**
     * Bundle keys for dialog arguments; every key shares the "arg." prefix, and the writer and
     * reader of a Bundle must use the same constant.
     */
    companion object {
        /**
         * Task id for the document barcode dialog.
         */
        const val ARG_SUPPLY_LIST_DOCUMENT_BARCODE_TASK_ID = "arg.ARG_SUPPLY_LIST_DOCUMENT_BARCODE_TASK_ID"
        const val ARG_SUPPLY_TYPE_FLAG = "arg.ARG_SUPPLY_TYPE_FLAG"
        const val ARG_SUPPLY_FROM_DC_FLAG = "arg.ARG_SUPPLY_FROM_DC_FLAG"
        const val ARG_PRODUCT_INFO_LIST = "arg.ARG_PRODUCT_INFO_LIST"

        /**
         * Two keys that go together to describe a package refund: its id and its count.
         */
        const val ARG_SUPPLY_PACKAGE_REFUND_ID = "arg.ARG_SUPPLY_PACKAGE_REFUND_ID"
        const val ARG_SUPPLY_PACKAGE_REFUND_COUNT = "arg.ARG_SUPPLY_PACKAGE_REFUND_COUNT"

        /**
         * Key for a single product record, distinct from the product info list key above.
         */
        const val ARG_PRODUCT_RECORD = "arg.ARG_PRODUCT_RECORD"
    }
}
