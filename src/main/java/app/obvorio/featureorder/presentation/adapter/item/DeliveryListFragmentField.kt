/*
 * Holds one delivery list row: a view type from the nested enum, an untyped value, and optional
 * click and extra callbacks.
 */
package app.obvorio.featureorder.presentation.adapter.item

/**
 * Equality and copy cover all four properties, callbacks included; viewType is a var, so
 * reassigning it changes equality.
 */
internal data class DeliveryListFragmentField(
    var viewType: DeliveryListViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    enum class DeliveryListViewType {
        VIEW_DELIVERY_LIST_HEADER,
        VIEW_DELIVERY_LIST_INFORMER,
        VIEW_DELIVERY_LIST_NOTIFICATION,
        VIEW_DELIVERY_LIST_SUBHEADER,

        VIEW_DELIVERY_LIST_TASK,
        VIEW_DELIVERY_LIST_RECOMMENDED_ORDER,
        VIEW_DELIVERY_LIST_PENDING_ORDER,
        VIEW_SHIPPING_LIST_TASK,
        VIEW_SHIPPING_LIST_PENDING_ORDER,
        VIEW_ASSIGNMENT_LIST_TASK_RESPONSIBLE,
        VIEW_DELIVERY_LIST_FOOTER
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
