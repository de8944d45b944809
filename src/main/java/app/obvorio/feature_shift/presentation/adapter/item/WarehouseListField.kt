/*
 * One row of a warehouse list: a view type (only VIEW_WAREHOUSE_ITEM exists), an untyped value,
 * and optional click and extra callbacks.
 */
package app.obvorio.feature_shift.presentation.adapter.item

data class WarehouseListField(
    var viewType: WarehouseViewType,
    var value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    enum class WarehouseViewType {
        VIEW_WAREHOUSE_ITEM
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
