/*
 * One discrepancy-list row: viewType picks the layout, value is untyped data cast per type, and
 * clickCallback is an optional no-argument action.
 */
package app.obvorio.featuresupply.presentation.adapter.item

/**
 * Данные для адаптера списка расхождений
 **/
data class SupplyDiscrepancyFragmentField(
    val viewType: ViewType,
    val value: Any?,
    val clickCallback: (() -> Unit)? = null
) {
    enum class ViewType {
        VIEW_DISCREPANCY_HEADER,
        VIEW_DISCREPANCY_PRODUCT_SECTION_TITLE,
        VIEW_DISCREPANCY_PRODUCT_RECORD,
        VIEW_DISCREPANCY_NOTICE
    }
}
