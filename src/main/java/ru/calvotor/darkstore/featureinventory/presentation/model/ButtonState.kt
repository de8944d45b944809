/*
 * Enumerates button states; pack bundles a state with its display details.
 */
package ru.calvotor.darkstore.featureinventory.presentation.model

enum class ButtonState {
    TASK_PENDING,
    TASK_RUNNING,
    TASK_DISCREPANCY,
    HIDDEN;

    /**
     * With no arguments, pack gives an enabled bundle with prevEnabled false and no error or text.
     */
    fun pack(
        enabled: Boolean = true,
        errorMessage: Int? = null,
        prevEnabled: Boolean = false,
        textRes: Int? = null
    ) = ButtonStateBundle(
        stateName = this,
        enabled = enabled,
        errorMessage = errorMessage,
        prevEnabled = prevEnabled,
        textRes = textRes
    )
}
