/*
 * Accounting info row: viewType chooses how the untyped value is shown, and clickListener does
 * nothing by default.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

data class RollCageAccountingInfoField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: () -> Unit = {}
) {

    enum class ViewType {
        INFO_HEADER,
        INFO_ACCEPTED,
        INFO_RETURNED,
        INFO_HINT,
        INFO_TTN,
        INFO_INTERACTION_BNT,
        INFO_EDIT
    }

}
