/*
 * Lists the events reported to the user as snackbars, ranging from start-task prompts to input and
 * product errors. pack wraps a value with an optional exception and extra text into a
 * SnackbarStateBundle.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.model

enum class SnackbarState {
    NEED_START_TASK,
    NEED_START_ACCOUNTING_TASK,
    NEED_START_TASK_CONTINUE,
    STORE_ADMIN_USER_MISMATCH,
    OTHER_USER_MISMATCH,
    BARCODE_NOT_FOUND,
    FINISH_TTN,
    TASK_TAKEN_BY_ANOTHER_USER,
    TASK_STARTED,
    ISSUE_AN_INCOME,
    DISCREPANCY_COMMITTED,
    ACCEPTANCE_QUANTITY_ZERO,
    ACCEPTANCE_PART_INVALID,
    SOMETHING_WENT_WRONG,
    PRODUCT_UNLOCK_PART_DATES,
    PRODUCT_UNACCEPTED,
    WEIGHT_DEFECTS_FORBIDDEN,
    FIX_ERRORS_TO_COMMIT_DEFECTS,
    PRODUCT_WEIGHT_IS_TOO_BIG,
    TASK_SUSPENDED,
    INPUT_ERROR,
    NEED_COMMENT,
    UNSUPPORTED_PRODUCT;

    /**
     * Both arguments default to null, so a bare pack() gives a bundle that holds only the event.
     */
    fun pack(exception: Exception? = null, extra: String? = null) = SnackbarStateBundle(this, exception, extra)
}
