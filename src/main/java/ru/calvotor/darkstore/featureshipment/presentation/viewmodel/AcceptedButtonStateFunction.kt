/*
 * Maps a progress flag and a selected record to the accepted-button state. The button stays
 * disabled until both inputs are known.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import ru.calvotor.darkstore.featureshipment.presentation.model.AcceptedButtonState
import ru.calvotor.darkstore.featureshipment.presentation.model.ButtonProductRecordPayload

internal object AcceptedButtonStateFunction :
    Function2<Boolean?, ButtonProductRecordPayload?, AcceptedButtonState> {
    override fun invoke(isInProgress: Boolean?, record: ButtonProductRecordPayload?) = when {
        // Null checks come first, so a null flag or a null record gives the blank disabled state
        // whatever the other value is. Only a non-null record can reach Clickable.
        isInProgress == null -> AcceptedButtonState.blankDisabled
        record == null -> AcceptedButtonState.blankDisabled
        isInProgress -> AcceptedButtonState.InProgress
        else -> AcceptedButtonState.Clickable(record)
    }
}
