/*
 * Describes one write-off product button: which button it is, whether it is active (false by
 * default), an optional snackbar message resource id, and a mutable actual quantity.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

class WriteOffProductButtonState(
    val buttonName: ButtonName,
    val buttonIsActive: Boolean = false,
    val snackbarMessageRes: Int? = null,
    var actualQuantity: Int? = null
) {
    enum class ButtonName {
        ACCEPTED_ON_PARTS_BUTTON,
        PARTS_BUTTON,
        CATEGORIES_BUTTON,
        REASONS_BUTTON,
        ACCEPTED_ON_TOTAL_BUTTON,
        TOTAL_BUTTON_WAS_ACCEPTED
    }
}
