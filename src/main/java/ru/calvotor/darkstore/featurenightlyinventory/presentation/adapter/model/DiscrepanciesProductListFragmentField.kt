/*
 * One discrepancies-list row: viewType selects the layout, and value defaults to Unit when the row
 * has no data.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model

data class DiscrepanciesProductListFragmentField(
    val viewType: ViewType,
    val value: Any = Unit,
    val onItemClick: (() -> Unit)? = null
) {
    enum class ViewType {
        HEADER,
        PRODUCT,
        LIMIT_NOTICE
    }
}
