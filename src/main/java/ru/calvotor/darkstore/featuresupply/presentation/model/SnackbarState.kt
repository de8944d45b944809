/*
 * Lists the snackbar events of the supply flow; pack wraps one with an optional exception and
 * extra text into a SnackbarStateBundle.
 */
package ru.calvotor.darkstore.featuresupply.presentation.model

enum class SnackbarState {
    UNABLE_TO_ACCEPT_PRODUCT,
    BARCODE_UNKNOWN,
    NEED_START_TASK,
    USER_ALREADY_HAS_TASK,
    SOMETHING_WENT_WRONG,
    PRODUCT_NOT_HAVE_SUPPLY_PACKAGE,
    UNSUPPORTED_PRODUCT
    ;

    /**
     * Both exception and extra default to null.
     */
    fun pack(exception: Exception? = null, extra: String? = null) =
        SnackbarStateBundle(
            event = this,
            exception = exception,
            extra = extra
        )
}
