/*
 * Tags a non-null untyped value with one of eight view types and an optional click listener.
 */
package ru.calvotor.darkstore.featureinventory.presentation.adapter.model

data class InventoryTaskFragmentField(
    val viewType: InventoryTaskViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null
) {
    /**
     * Product items have three separate view types: plain, waiting and completed.
     */
    enum class InventoryTaskViewType {
        INVENTORY_TASK_HEADER,
        INVENTORY_TASK_PRODUCT_SECTION_TITLE,
        INVENTORY_TASK_PRODUCT_ITEM,
        INVENTORY_TASK_WAITING_PRODUCT_ITEM,
        INVENTORY_TASK_COMPLETED_PRODUCT_ITEM,
        INVENTORY_TASK_BARCODE_HINT,
        INVENTORY_TASK_HINT,
        INVENTORY_TASK_BUTTON
    }
}
