/*
 * Holds the state of the darkstore-call button: enabled, or disabled while in progress.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

data class DarkstoreCallButtonState(
    val type: DarkstoreCallButtonType
) {
    enum class DarkstoreCallButtonType {
        BUTTON_ENABLED,
        BUTTON_PROGRESS_DISABLED
    }
}
