/*
 * Discrepancy list row: viewType picks how value is rendered, and clickListener is null by
 * default, so a row can have no click action.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

data class RollCageDiscrepancyField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null,
) {
    enum class ViewType {
        HEADER,
        INFO,
        PRODUCT_ITEM
    }
}
