/*
 * Describes the acceptance button: which action it stands for and whether next and previous
 * navigation are enabled, with only next enabled by default.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.acceptance

data class AcceptanceButtonState(
    val type: AcceptanceButtonType,
    val nextEnabled: Boolean = true,
    val prevEnabled: Boolean = false,
) {
    enum class AcceptanceButtonType {
        BTN_ACCEPTANCE_START,
        BTN_ACCEPTANCE_FINISH,
        BTN_ACCEPTANCE_DONE,
    }
}
