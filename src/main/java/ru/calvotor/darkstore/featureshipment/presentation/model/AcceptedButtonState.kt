/*
 * Models the accept button as either clickable with a payload or in progress.
 */
package ru.calvotor.darkstore.featureshipment.presentation.model

sealed class AcceptedButtonState {
    class Clickable(val contentState: ButtonProductRecordPayload) : AcceptedButtonState()
    object InProgress : AcceptedButtonState()

    companion object {
        /**
         * Shared instance with quantity zero, disabled, and no error text.
         */
        val blankDisabled = Clickable(ButtonProductRecordPayload(0, false))
    }
}
