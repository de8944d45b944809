/*
 * Defect-editing row: viewType selects the row, clickListener handles taps and fieldCallback
 * receives an integer; both do nothing by default.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

data class RollCageEditDefectsField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: () -> Unit = {},
    val fieldCallback: (value: Int) -> Unit = {},
) {

    enum class ViewType {
        ACCEPT_COUNT,
        PART_QUANTITY_NON_DEFECTIVE,
        PART_QUANTITY_DEFECTIVE
    }
}
