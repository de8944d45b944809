package ru.calvotor.darkstore.featureparcelplacement.presentation.model

import java.util.concurrent.TimeUnit

/**
 * Упакованное представление [SnackbarState]
 *
 * @property event состояние оповещения
 * @property exception причина, вызвавшая подобную реакцию
 * @property extra дополнительные сведения
 */
data class SnackbarStateBundle(
    val event: SnackbarState? = null,
    val exception: Exception? = null,
    val extra: String? = null
) {
    /**
     * Both values are Int milliseconds: 10 s gives 10000 and 3 s gives 3000. These sizes fit
     * easily in an Int.
     */
    companion object {
        /** Длительности показа в миллисекундах */
        val DURATION_LONG = TimeUnit.SECONDS.toMillis(10).toInt()
        val DURATION_SHORT = TimeUnit.SECONDS.toMillis(3).toInt()
    }
}
