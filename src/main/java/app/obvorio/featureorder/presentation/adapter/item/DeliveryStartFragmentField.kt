/*
 * Holds one delivery start row: a view type, a non-null untyped value, and optional click and
 * untyped extra callbacks.
 */
package app.obvorio.featureorder.presentation.adapter.item

internal data class DeliveryStartFragmentField(
    val viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    /**
     * Each constant names one row kind, but the value and callbacks stay typed as Any for every
     * kind.
     */
    enum class ViewType {
        VIEW_HEADER_DELIVERY,
        VIEW_DIVIDER_EDGELESS,
        VIEW_DELIVERY_ORDER_CONTROLS,
        VIEW_DELIVERY_ORDER_COMMENT,
        VIEW_DELIVERY_ORDER_LABELS,
        VIEW_DELIVERY_ITEM_OVERSIZED,
        VIEW_DELIVERY_ITEM_BOXES,
        VIEW_DELIVERY_ITEM_PACKAGE,
        VIEW_DELIVERY_INTERACT_CONTROLS,
        VIEW_DELIVERY_GROUP_CONTROLS,
        VIEW_DELIVERY_ITEM_BAGS,
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
