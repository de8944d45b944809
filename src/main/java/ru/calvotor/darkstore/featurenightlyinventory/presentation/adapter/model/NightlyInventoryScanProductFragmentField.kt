/*
 * Row model for the scan-product list: viewType picks one of five layouts, while value and both
 * callbacks default to null, so rows can omit them.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model

data class NightlyInventoryScanProductFragmentField(
    val viewType: ViewType,
    val value: Any? = null,
    val clickListener: (() -> Unit)? = null,
    val editClickListener: (() -> Unit)? = null
) {
    enum class ViewType {
        NIGHTLY_INVENTORY_HEADER,
        NIGHTLY_INVENTORY_BARCODE,
        NIGHTLY_INVENTORY_HINT,
        NIGHTLY_INVENTORY_BTN_SEARCH,
        NIGHTLY_INVENTORY_PRODUCT_ITEM
    }
}
