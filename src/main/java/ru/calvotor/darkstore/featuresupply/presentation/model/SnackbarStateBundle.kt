/*
 * Describes one snackbar: its event, an optional exception and extra text, each nullable, plus
 * shared display durations.
 */
package ru.calvotor.darkstore.featuresupply.presentation.model

import java.util.concurrent.TimeUnit

data class SnackbarStateBundle(
    val event: SnackbarState? = null,
    val exception: Exception? = null,
    val extra: String? = null,
) {

    companion object {
        /**
         * Durations in milliseconds as Int: 10 seconds gives 10000 and 3 seconds gives 3000.
         */
        val DURATION_LONG  = TimeUnit.SECONDS.toMillis(10).toInt()
        val DURATION_SHORT = TimeUnit.SECONDS.toMillis(3).toInt()
    }
}
