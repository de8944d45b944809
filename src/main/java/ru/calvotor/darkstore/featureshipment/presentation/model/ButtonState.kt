/*
 * Lists the button modes, and pack wraps the chosen mode with flags and texts into a
 * ButtonStateBundle.
 */
package ru.calvotor.darkstore.featureshipment.presentation.model

import androidx.annotation.StringRes

enum class ButtonState {
    STORE_SELECT, TASK, HIDDEN;

    /**
     * The defaults give an enabled button with prevEnabled false and no texts.
     */
    fun pack(
        enabled: Boolean = true,
        @StringRes errorMessage: Int? = null,
        prevEnabled: Boolean = false,
        @StringRes textRes: Int? = null
    ) =
        ButtonStateBundle(
            this,
            enabled,
            errorMessage,
            prevEnabled,
            textRes
        )
}
