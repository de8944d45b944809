/*
 * Carries one snackbar request: an optional exception, an optional event from a fixed list, and
 * optional extra text, plus a shared short duration.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.model

import java.util.concurrent.TimeUnit

/**
 * All three fields default to null, so any combination can be built, including an empty one.
 */
class SnackbarState(val exception: Exception? = null, val event: SnackbarEvent? = null, val extra: String? = null) {
    companion object {
        /**
         * Three seconds in milliseconds, 3000, narrowed to Int.
         */
        val DURATION_SHORT: Int = TimeUnit.SECONDS.toMillis(3).toInt()
    }

    /**
     * Fixed set of snackbar messages; adding a value may require new branches in exhaustive when
     * expressions over it.
     */
    enum class SnackbarEvent {
        NEED_START_SUPPLY_TASK,
        NEED_START_REFUND_TASK,
        SUPPLY_UNLOCK_DATE,
        SELECTED_PRODUCT_NOT_FOUND,
        BARCODE_SUPPLY_OTHER_PRODUCT,
        BARCODE_SUPPLY_OTHER_BOX,
        BARCODE_SUPPLY_UNKNOWN,
        BARCODE_SUPPLY_LIST_UNKNOWN,
        BARCODE_SUPPLY_PACKAGE_UNKNOWN,
        BARCODE_PRODUCT_UNKNOWN,
        INFO_COPIED_TO_CLIPBOARD,
        SUPPLY_CANCEL,
        NEED_SCAN_PACKAGE_BARCODE_FOR_REFUND,
        NEED_SCAN_PACKAGE_BARCODE_FOR_START,
        SUPPLY_PACKAGE_ALREADY_ACCEPTED,
        SUPPLY_CONTAINER_ALREADY_ACCEPTED,
        SUPPLY_CONTAINER_IS_OPENED,
        TASK_ALREADY_STARTED,
        SUPPLY_PRODUCT_DEFECT_EMPTY_OR_ZERO_PIECE,
        SUPPLY_PRODUCT_DEFECT_EMPTY_OR_ZERO_KILOGRAM,
        SUPPLY_INCORRECT_SCANNED_DOCUMENT,
        SUPPLY_PRODUCT_ACCEPT_QUANTITY_OVERFLOW,
        SUPPLY_PRODUCT_ADD_ZERO_WEIGHT,
        SUPPLY_DEFECTS_ARE_NOT_EDITABLE,
        SOMETHING_WENT_WRONG,
        PACKAGE_NOT_ACCEPTED,
        UNSUPPORTED_PRODUCT,
    }
}
