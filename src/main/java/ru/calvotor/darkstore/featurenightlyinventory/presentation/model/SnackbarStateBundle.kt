package ru.calvotor.darkstore.featurenightlyinventory.presentation.model

import java.util.concurrent.TimeUnit

/**
 * All fields are nullable, so a bundle with no event is possible.
 */
data class SnackbarStateBundle(
    /**Одна из возможных ошибок для показа сообщений*/
    val event: SnackbarState? = null,
    /**может быть необходимо добавить исключение для показа сообщения из этого исключения */
    val exception: Exception? = null,
    /**может быть необходимо добавить строковую константу для сообщения*/
    val extra: String? = null
) {
    companion object {
        /**
         * Three seconds in milliseconds: 3 × 1000 = 3000, narrowed to Int.
         */
        val DURATION_SHORT = TimeUnit.SECONDS.toMillis(3).toInt()
    }

}
