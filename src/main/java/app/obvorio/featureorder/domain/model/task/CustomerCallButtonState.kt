/*
 * Tells whether the customer call button is enabled or disabled while in progress.
 */
package app.obvorio.featureorder.domain.model.task

class CustomerCallButtonState(
    val type: CustomerCallButtonType
) {
    enum class CustomerCallButtonType {
        BUTTON_ENABLED,
        BUTTON_PROGRESS_DISABLED
    }
}
