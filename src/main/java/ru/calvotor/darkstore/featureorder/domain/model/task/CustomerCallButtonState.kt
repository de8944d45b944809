/*
 * Holds the state of the customer-call button: enabled, or disabled while in progress.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

data class CustomerCallButtonState(
    val type: CustomerCallButtonType
) {
    enum class CustomerCallButtonType {
        BUTTON_ENABLED,
        BUTTON_PROGRESS_DISABLED
    }
}
