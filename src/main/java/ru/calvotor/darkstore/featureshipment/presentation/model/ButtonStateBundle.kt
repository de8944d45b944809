/*
 * Carries a ButtonState with its enabled flags and optional string resources for error and label.
 */
package ru.calvotor.darkstore.featureshipment.presentation.model

import androidx.annotation.StringRes

data class ButtonStateBundle(
    val state: ButtonState,
    val enabled: Boolean = true,
    @StringRes val errorMessage: Int? = null,
    val prevEnabled: Boolean = false, // Состояние кнопки `enabled` до последнего изменения
    @StringRes val textRes: Int? = null
)
