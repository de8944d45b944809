/*
 * Pairs a snackbar event with an optional exception and extra text; every field may be null.
 */
package ru.calvotor.darkstore.featureinventory.presentation.model

import java.util.concurrent.TimeUnit

data class SnackbarStateBundle(
    val event: SnackbarState? = null,
    val exception: Exception? = null,
    val extra: String? = null,
) {
    companion object {
        /**
         * Display durations in milliseconds: 3 seconds gives 3000 and 10 seconds gives 10000.
         */
        val DURATION_SHORT = TimeUnit.SECONDS.toMillis(3).toInt()
        val DURATION_LONG = TimeUnit.SECONDS.toMillis(10).toInt()
    }
}
