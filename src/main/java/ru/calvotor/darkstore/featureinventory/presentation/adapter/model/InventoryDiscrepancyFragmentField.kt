/*
 * Pairs one of three view types with a nullable untyped value and an optional click callback that
 * defaults to none.
 */
package ru.calvotor.darkstore.featureinventory.presentation.adapter.model

data class InventoryDiscrepancyFragmentField(
    val viewType: ViewType,
    val value: Any?,
    val clickCallback: (() -> Unit)? = null
) {
    enum class ViewType {
        INVENTORY_DISCREPANCY_HEADER,
        INVENTORY_DISCREPANCY_PRODUCT_SECTION_TITLE,
        INVENTORY_DISCREPANCY_PRODUCT_RECORD
    }
}
