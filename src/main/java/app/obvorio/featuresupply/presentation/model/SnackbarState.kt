/*
 * Immutable description of one snackbar: an optional exception, event, action and extra string,
 * plus shared display durations in milliseconds.
 */
package app.obvorio.featuresupply.presentation.model

import java.util.concurrent.TimeUnit

/**
 * Every field defaults to null, so any combination may arrive and consumers must check each one
 * before use.
 */
class SnackbarState(
    val exception: Exception? = null,
    val event: SnackbarEvent? = null,
    val action: SnackbarAction? = null,
    val extra: String? = null
) {
    companion object {
        /**
         * TimeUnit converts 10 seconds to 10000 ms; the value is narrowed to Int, a type snackbar
         * durations are commonly given in.
         */
        val DURATION_LONG = TimeUnit.SECONDS.toMillis(10).toInt()
        /**
         * 3 seconds give 3000 ms.
         */
        val DURATION_SHORT = TimeUnit.SECONDS.toMillis(3).toInt()
    }

    /**
     * Kinds of message the snackbar can carry, covering task state, barcode mismatches, defect and
     * quantity validation, clipboard confirmation and a generic failure.
     */
    enum class SnackbarEvent {

        NEED_START_SUPPLY_TASK,
        SUPPLY_UNLOCK_DATE,
        SELECTED_PRODUCT_NOT_FOUND,
        BARCODE_SUPPLY_OTHER_PRODUCT,
        BARCODE_SUPPLY_OTHER_BOX,
        BARCODE_SUPPLY_UNKNOWN,
        BARCODE_PRODUCT_UNKNOWN,
        INFO_COPIED_TO_CLIPBOARD,
        SUPPLY_CANCEL,
        NEED_SCAN_PACKAGE_BARCODE_FOR_START,
        SUPPLY_PACKAGE_ALREADY_ACCEPTED,
        TASK_ALREADY_STARTED,
        SUPPLY_PRODUCT_DEFECT_EMPTY_OR_ZERO_PIECE,
        SUPPLY_PRODUCT_DEFECT_EMPTY_OR_ZERO_KILOGRAM,
        SUPPLY_INCORRECT_SCANNED_DOCUMENT,
        SUPPLY_PRODUCT_ACCEPT_QUANTITY_OVERFLOW,
        SUPPLY_PRODUCT_ADD_ZERO_WEIGHT,
        SOMETHING_WENT_WRONG
    }

    /**
     * Only one action is defined, so a non-null action always means ATTACH_CODE.
     */
    enum class SnackbarAction {
        ATTACH_CODE
    }

}
