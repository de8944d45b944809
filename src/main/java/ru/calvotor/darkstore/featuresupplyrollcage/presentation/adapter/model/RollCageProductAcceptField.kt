/*
 * Holds a view type, an untyped value, an optional click handler and an untyped field callback;
 * both optional members default to null, so readers must handle their absence.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

data class RollCageProductAcceptField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null,
    val fieldCallback: Any? = null
) {
    /**
     * Twelve kinds, covering piece and weight acceptance, sale label, packaging, dates,
     * quantities, a hint and a button.
     */
    enum class ViewType {
        ACCEPT_PIECE_COUNT,
        ACCEPT_WEIGHT_COUNT,
        IS_FOR_SALE_LABEL,
        PACKAGE_DEFECTIVE,
        PART_DATES,
        QUANTITY_NON_DEFECTIVE,
        QUANTITY_DEFECTIVE,
        QUANTITY_PACKAGE,
        QUANTITY_WEIGHT_NON_DEFECTIVE,
        QUANTITY_WEIGHT_DEFECTIVE,
        HINT,
        INTERACT_BUTTON
    }
}
