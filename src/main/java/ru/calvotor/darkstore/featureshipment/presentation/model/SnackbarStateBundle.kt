/*
 * Wraps a snackbar state with an optional exception and extra text, and defines long and short
 * display durations.
 */
package ru.calvotor.darkstore.featureshipment.presentation.model

import java.util.concurrent.TimeUnit

data class SnackbarStateBundle(
    val event: SnackbarState? = null,
    val exception: Exception? = null,
    val extra: String? = null
) {

    companion object {
        /**
         * 10 seconds gives 10000 milliseconds; 3 seconds below gives 3000.
         */
        val DURATION_LONG: Int = TimeUnit.SECONDS.toMillis(10).toInt()
        val DURATION_SHORT: Int = TimeUnit.SECONDS.toMillis(3).toInt()
    }
}
