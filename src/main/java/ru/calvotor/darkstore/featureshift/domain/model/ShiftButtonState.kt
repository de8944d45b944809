package ru.calvotor.darkstore.featureshift.domain.model

/**
 * State of the confirm button on the shift choice screens: which choice (warehouse, role,
 * transport) has been made, or none.
 */
data class ShiftButtonState(val type: ShiftButtonType) {

    enum class ShiftButtonType {
        UNDEFINED,
        WAREHOUSE_SELECTED,
        ROLE_SELECTED,
        TRANSPORT_SELECTED
    }
}
