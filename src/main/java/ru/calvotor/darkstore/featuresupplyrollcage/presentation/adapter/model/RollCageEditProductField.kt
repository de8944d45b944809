/*
 * Bundles a view type with an untyped value, an optional click handler and an untyped field
 * callback; both optional members are null unless given.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

data class RollCageEditProductField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null,
    val fieldCallback: Any? = null
) {
    enum class ViewType {
        ACCEPT_PIECE_COUNT,
        ACCEPT_WEIGHT_COUNT,
        PART_DATES,
        PART_SPACE,
        PART_QUANTITY_NON_DEFECTIVE,
        PART_QUANTITY_DEFECTIVE,
        PART_WEIGHT_NON_DEFECTIVE,
        PART_WEIGHT_DEFECTIVE,
        BUTTON
    }
}
