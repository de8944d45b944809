/*
 * Holds what a survey button shows and does: its label, enabled flag, previous-button visibility
 * and click handler.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.model

import androidx.annotation.StringRes

data class ButtonState(
    @StringRes val textRes: Int,
    val isPrevBtnVisible: Boolean,
    val isBtnEnabled: Boolean,
    val onClick: () -> Unit,
)
