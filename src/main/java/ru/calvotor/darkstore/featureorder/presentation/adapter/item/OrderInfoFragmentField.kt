/*
 * Tags each row of the order info list with one OrderInfoViewType kind, and carries that row's
 * content as an untyped value with an optional click callback.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

/**
 * viewType is a var in the primary constructor, so reassigning it changes equals and hashCode; an
 * instance stored in a hash-based collection must not be retagged while it is there.
 */
data class OrderInfoFragmentField(
    var viewType: OrderInfoViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
) {
    /**
     * Nothing here ties an entry to a value type, so code reading a field must cast its value to
     * match the tag.
     */
    enum class OrderInfoViewType {
        VIEW_FRAGMENT_HEADER,
        VIEW_ORDER_INFO_HEADER,
        VIEW_ORDER_INFO_HISTORY_HEADER,
        VIEW_ORDER_INFO_HISTORY_BOXES_HEADER,
        VIEW_ORDER_INFO_COPY_SUPPORT,
        VIEW_ORDER_INFO_BOXES_HEADER,
        VIEW_ORDER_INFO_NUMBER,
        VIEW_ORDER_INFO_RETURN_NUMBER,
        VIEW_ORDER_INFO_CREATED,
        VIEW_ORDER_INFO_CUSTOMER_ACCEPTED,
        VIEW_ORDER_INFO_STATUS,
        VIEW_ORDER_INFO_HISTORY_STATUS_LOG,
        VIEW_ORDER_INFO_COMMENT,
        VIEW_ORDER_TAKEOUT_COMMENT,
        VIEW_ORDER_INFO_LEAVE_AT_THE_DOOR,
        VIEW_ORDER_INFO_DOOR_CODE,
        VIEW_ORDER_INFO_STATUS_LOG,
        VIEW_ORDER_INFO_DESTINATION,
        VIEW_ORDER_INFO_WAREHOUSE_DESTINATION,
        VIEW_ORDER_INFO_WAREHOUSE_COMMENT,
        VIEW_ORDER_INFO_PRODUCTS_HEADER,
        VIEW_ORDER_INFO_PRODUCTS,
        VIEW_ORDER_INFO_PROMO_HEADER,
        VIEW_ORDER_INFO_PROMOS,
        VIEW_ORDER_INFO_PACKAGES_HEADER,
        VIEW_ORDER_INFO_PACKAGES,
        VIEW_ORDER_INFO_PICKUP_PACKAGES_HEADER,
        VIEW_ORDER_INFO_PICKUP_PACKAGES,
        VIEW_ORDER_INFO_INTERACT_CONTROLS,
        VIEW_ORDER_INFO_INTERACT_SUPPORT,
        VIEW_ORDER_INFO_RESPONSIBLE,
        VIEW_ORDER_TASK_INFO_STATUS,
        VIEW_ORDER_TASK_INFO_ITEMS,
        VIEW_ORDER_TASK_INFO_HISTORY_ITEMS,
        VIEW_ORDER_TASK_INFO_WAREHOUSE_HEADER,
        VIEW_DIVIDER_EDGELESS,
    }

    /**
     * The call takes no arguments, so the receiver learns of a click but gets no row data from it.
     */
    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
