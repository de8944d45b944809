/*
 * One nightly inventory product-list row, either a header or a product; value has no default, and
 * onEditClick may be null.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model

data class NightlyInventoryProductListFragmentField(
    val viewType: ViewType,
    val value: Any,
    val onEditClick: (() -> Unit)? = null
) {
    enum class ViewType {
        NIGHTLY_INVENTORY_HEADER,
        NIGHTLY_INVENTORY_PRODUCT
    }
}
