/*
 * Immutable snackbar payload whose fields are all nullable, plus shared display durations.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.model

import java.util.concurrent.TimeUnit

data class SnackbarStateBundle(
    val event: SnackbarState? = null,
    val exception: Exception? = null,
    val extra: String? = null
) {
    companion object {
        /**
         * Ten seconds becomes 10000 milliseconds and three seconds becomes 3000, both stored as
         * Int.
         */
        val DURATION_LONG = TimeUnit.SECONDS.toMillis(10).toInt()
        val DURATION_SHORT = TimeUnit.SECONDS.toMillis(3).toInt()
    }
}
