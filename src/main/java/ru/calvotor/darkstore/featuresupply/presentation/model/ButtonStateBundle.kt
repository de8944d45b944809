/*
 * Immutable snapshot of one button: its ButtonState, enabled flags and optional string resource
 * ids for the error and the label.
 */
package ru.calvotor.darkstore.featuresupply.presentation.model

import androidx.annotation.StringRes

data class ButtonStateBundle(
    val stateName: ButtonState,
    val enabled: Boolean = true,
    @StringRes val errorMessage: Int? = null,
    val prevEnabled: Boolean = false,
    @StringRes val textRes: Int? = null
)
