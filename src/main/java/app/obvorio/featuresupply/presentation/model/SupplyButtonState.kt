/*
 * Button description pairing a type with its current and previous enabled states and an optional
 * string resource message.
 */
package app.obvorio.featuresupply.presentation.model

import androidx.annotation.StringRes

/**
 * prevEnabled has no default and must always be passed, while enabled defaults to true and message
 * to null; keeping both flags lets a consumer compare the previous state with the new one.
 */
class SupplyButtonState(
    val type: SupplyButtonType,
    val enabled: Boolean = true,
    @StringRes val message: Int? = null,
    val prevEnabled: Boolean
) {

    /**
     * Which button the state is for; the EDO entries are separate from the regular finish and
     * refund types.
     */
    enum class SupplyButtonType {
        SUPPLY_START,
        SUPPLY_FINISH,
        SUPPLY_DONE,
        SUPPLY_START_REFUND,
        SUPPLY_FINISH_REFUND,
        SUPPLY_DEFECTS,
        SUPPLY_DEFECTS_SKIP,
        SUPPLY_DEFECTS_REASON,
        SUPPLY_EDO_FINISH,
        SUPPLY_EDO_DISCREPANCY // Расхождение в ЭДО
    }
}
