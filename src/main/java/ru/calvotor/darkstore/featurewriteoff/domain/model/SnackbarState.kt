/*
 * Holds one snackbar message as an optional exception, event and extra text, plus two display
 * durations in milliseconds.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import java.util.concurrent.TimeUnit

/**
 * Every field defaults to null, so callers set only what applies, and all three may be null at
 * once.
 */
data class SnackbarState(
    val exception: Exception? = null, val snackbarEvent: SnackbarEvent? = null, val extra: String? = null) {

    enum class SnackbarEvent {
        BARCODE_UNKNOWN,
        TASK_HAVE_A_RESPONSIBLE,
        USER_ALREADY_HAS_TASK,
        PRODUCT_SETS_NOT_FOUND,
        NEED_START_TASK,
        NEED_START_TASK_FOR_WRITE_OFF,
        NEED_START_TASK_FOR_DELETE_TASK,
        UNEXPECTED_CATEGORY,
        NON_EXPIRABLE_CATEGORY,
        UNEXPECTED_CATEGORY_FROV,
        PRODUCT_MORE_POSSIBLE,
        PRODUCT_UNLOCK_PART_DATES,
        PRODUCT_DOES_NOT_EXIST_ON_STOCKS,
        PRODUCT_MISSING_IN_TASK,
        PRODUCT_ID_OUT_OF_STOCK,
        PRODUCT_INCORRECT_COUNT,
        PRODUCT_HAS_TASK_BY_BLOCK,
        SOMETHING_WENT_WRONG,
        PRODUCT_BLOCKED_MANUALLY,
        UNSUPPORTED_PRODUCT
    }

    companion object {

        /**
         * Seconds are converted to milliseconds and narrowed to Int, giving 10000 here and 3000
         * below.
         */
        val DURATION_LONG = TimeUnit.SECONDS.toMillis(10).toInt()
        val DURATION_SHORT = TimeUnit.SECONDS.toMillis(3).toInt()
    }

}
