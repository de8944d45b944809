/*
 * Names the states a supply button can take, and pack wraps one of them with its display flags
 * into a ButtonStateBundle.
 */
package ru.calvotor.darkstore.featuresupply.presentation.model

enum class ButtonState {
    SUPPLY_PACKAGE_START_TASK,
    SUPPLY_PACKAGE_DEFECT,
    SUPPLY_DISCREPANCY,
    SUPPLY_COMPLETE,
    HIDDEN
    ;

    /**
     * With no arguments the result is an enabled button with no error or label resource and
     * prevEnabled false; the receiver becomes stateName.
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
