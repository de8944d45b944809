/*
 * One delivery-list row: its kind, an untyped payload and optional callbacks.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

/**
 * viewType is a var, so a row's kind can change after creation; since it feeds equals and
 * hashCode, changing it while the row sits in a hash-based collection makes the row unfindable
 * there.
 */
data class DeliveryListFragmentField(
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

    fun interface FieldClickCallback {
        fun onFieldClicked()
    }
}
