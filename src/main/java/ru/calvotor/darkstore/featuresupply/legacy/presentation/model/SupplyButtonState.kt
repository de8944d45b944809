/*
 * Describes one supply action button: its type, whether it is enabled, an optional message id, and
 * its previous enabled value.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.model

/**
 * enabled and message have defaults, but prevEnabled does not and must always be passed.
 */
class SupplyButtonState(
    val type: SupplyButtonType,
    val enabled: Boolean = true,
    val message: Int? = null,
    val prevEnabled: Boolean
) {
    enum class SupplyButtonType {
        SUPPLY_START, SUPPLY_FINISH, SUPPLY_DONE,
        SUPPLY_START_REFUND, SUPPLY_FINISH_REFUND,
        SUPPLY_DEFECTS, SUPPLY_DEFECTS_SKIP, SUPPLY_DEFECTS_REASON,
        SUPPLY_EDO_FINISH, SUPPLY_EDO_DISCREPANCY, SUPPLY_HIDDEN
    }
}
