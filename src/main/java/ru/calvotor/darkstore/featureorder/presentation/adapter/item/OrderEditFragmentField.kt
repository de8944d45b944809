/*
 * Pairs an OrderEditViewType tag with an untyped value and two optional callbacks. As a data
 * class, its equality and hashing cover all four properties, including both callbacks.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

/**
 * fieldCallback is typed Any?, so a receiver must check its type before calling anything on it.
 */
data class OrderEditFragmentField(
    var viewType: OrderEditViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null,
) {
    enum class OrderEditViewType {
        ORDER_EDIT_HEADER,
        ORDER_EDIT_PICKING_ITEM,
        ORDER_EDIT_DELIVERY_ITEM,
        ORDER_EDIT_PICKING_PROGRESS,
        ORDER_EDIT_DELIVERY_PROGRESS,
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
    interface FieldSwipeClickCallback {
        fun onFieldEditClicked()
        fun onFieldDeleteClicked(vId: Int)
    }
}
