/*
 * Carries one discrepancy entry: a view-type tag, an untyped value and an optional click lambda,
 * all counted in data-class equality.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item

data class SupplyDiscrepancyFragmentField(
    val viewType: ViewType,
    val value: Any?,
    val clickCallback: (() -> Unit)? = null,
) {
    enum class ViewType {
        VIEW_DISCREPANCY_HEADER,
        VIEW_DISCREPANCY_PRODUCT_SECTION_TITLE,
        VIEW_DISCREPANCY_PRODUCT_RECORD,
        VIEW_DISCREPANCY_NOTICE
    }
}
