/*
 * Carries a snackbar message with an optional exception and extra text; every field may be null.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.model

import java.util.concurrent.TimeUnit

data class SnackbarStateBundle(
    val event: SnackbarState? = null,
    val exception: Exception? = null,
    val extra: String? = null,
) {
    companion object {
        /**
         * Three seconds converted to milliseconds, which gives 3000.
         */
        val DURATION_SHORT = TimeUnit.SECONDS.toMillis(3).toInt()
    }
}
