/*
 * Holds a view type, a non-null untyped value and an optional click listener; generated data class
 * equality compares all three, including the listener.
 */
package ru.calvotor.darkstore.featureinventory.presentation.adapter.model

data class InventoryInfoFragmentField(
    val viewType: InfoViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null
) {
    /**
     * Five row kinds, among them a spacer and a button.
     */
    enum class InfoViewType {
        VIEW_INVENTORY_INFO_DATE_TIME,
        VIEW_INVENTORY_INFO_QUANTITY,
        VIEW_INVENTORY_INFO_STATUS,
        VIEW_INVENTORY_INFO_INTERACT_BTN,
        VIEW_INVENTORY_INFO_SPACE
    }
}
