/*
 * One adapter row: viewType picks its kind, value holds untyped content, and the click listener is
 * optional.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model

data class SupplyDefectsInfoFragmentField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null
) {
    enum class ViewType {
        DATE_TIME,
        PLANNED_DEFECTS_COUNT,
        DEFECTS_COUNT,
        BUTTON
    }
}
