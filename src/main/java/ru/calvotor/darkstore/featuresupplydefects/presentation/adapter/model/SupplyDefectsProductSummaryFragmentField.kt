/*
 * One adapter row for the product summary; viewType picks the row kind and value is untyped.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model

data class SupplyDefectsProductSummaryFragmentField(
    val viewType: ViewType,
    val value: Any,
    val callback: ((param: Any?) -> Unit)? = null
) {
    enum class ViewType {
        HEADER,
        PLANNED_QUANTITY_LABEL,
        PART_ITEM,
        CATEGORY_DEFECT_ITEM,
        DEFECT_ITEM,
        DEFECT_QUANTITY,
        ATTACHMENTS,
        BUTTON,
        SPACING,
        HINT
    }
}
