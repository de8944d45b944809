/*
 * Tags an untyped value with an order-edit view type and optional callbacks.
 */
package app.obvorio.featureorder.presentation.adapter.item

data class OrderEditFragmentField(
    var viewType: OrderEditViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {

    interface FieldClickCallback {
        fun onFieldClicked()
    }

    /**
     * Because clickCallback accepts only FieldClickCallback, this interface can be attached only
     * through the untyped fieldCallback.
     */
    interface FieldSwipeClickCallback {
        fun onFieldDeleteClicked(adapterPosition: Int)
        fun onFieldEditClicked()
    }

    enum class OrderEditViewType {
        ORDER_EDIT_HEADER,
        ORDER_EDIT_PICKING_ITEM,
        ORDER_EDIT_DELIVERY_ITEM,
        ORDER_EDIT_PICKING_PROGRESS,
        ORDER_EDIT_DELIVERY_PROGRESS
    }

}
