/*
 * Lists the snackbar events the inventory screens can raise; pack wraps one, with an optional
 * exception and text, in a SnackbarStateBundle.
 */
package ru.calvotor.darkstore.featureinventory.presentation.model

enum class SnackbarState {
    BARCODE_UNKNOWN,
    TASK_HAVE_A_RESPONSIBLE,
    USER_ALREADY_HAS_TASK,
    NEED_START_TASK,
    PRODUCT_UNLOCK_PART_DATES,
    PRODUCT_NOT_SCANNED_ON_STOCKS,
    PRODUCT_BLOCKED_MANUALLY,
    PRODUCT_STOCKS_CHANGED,
    PRODUCT_WEIGHT_IS_TOO_BIG,
    TASK_IS_EMPTY,
    SOMETHING_WENT_WRONG,
    UNSUPPORTED_PRODUCT;

    /**
     * Both arguments default to null, so pack() yields a bundle carrying only this event.
     */
    fun pack(exception: Exception? = null, extra: String? = null): SnackbarStateBundle {
        return SnackbarStateBundle(this, exception, extra)
    }
}
