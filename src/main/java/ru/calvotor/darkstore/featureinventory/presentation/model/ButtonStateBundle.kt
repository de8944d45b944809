/*
 * Pairs a ButtonState with enabled flags and optional error and label string resources;
 * ButtonState.pack builds it with matching defaults.
 */
package ru.calvotor.darkstore.featureinventory.presentation.model

import androidx.annotation.StringRes

data class ButtonStateBundle(
    val stateName: ButtonState,
    val enabled: Boolean = true,
    @StringRes val errorMessage: Int? = null,
    val prevEnabled: Boolean = false,
    @StringRes val textRes: Int? = null
)
