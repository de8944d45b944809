/*
 * Holds one row of a warehouse list, shaped like the transport row, except that its click callback
 * receives the darkstore id and title.
 */
package ru.calvotor.darkstore.featureshift.presentation.adapter.item

data class WarehouseListField(
    var viewType: WarehouseViewType,
    var value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {

    enum class WarehouseViewType {
        VIEW_WAREHOUSE_ITEM,
    }

    interface FieldClickCallback {
        fun onFieldClicked(darkstoreId: String, darkstoreTitle: String)
    }

}
