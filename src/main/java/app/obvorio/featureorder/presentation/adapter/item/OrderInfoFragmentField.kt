/*
 * Describes one entry of an order-info list: a view-type tag, an untyped value that nothing here
 * ties to the tag, and an optional click callback.
 */
package app.obvorio.featureorder.presentation.adapter.item

/**
 * viewType is a var and is part of the generated hashCode, so changing it while the instance is a
 * hash-set element or map key breaks lookups.
 */
data class OrderInfoFragmentField (
    var viewType: OrderInfoViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null
) {

    interface FieldClickCallback {
        fun onFieldClicked()
    }

    /**
     * Thirty-one constants; their declaration order sets the ordinals, so new ones appended at the
     * end leave existing ordinals unchanged.
     */
    enum class OrderInfoViewType {
        VIEW_FRAGMENT_HEADER,
        VIEW_ORDER_INFO_HEADER,
        VIEW_ORDER_INFO_HISTORY_HEADER,
        VIEW_ORDER_INFO_HISTORY_BOXES_HEADER,
        VIEW_ORDER_INFO_COPY_SUPPORT,
        VIEW_ORDER_INFO_BOXES_HEADER,
        VIEW_ORDER_INFO_NUMBER,
        VIEW_ORDER_INFO_CREATED,
        VIEW_ORDER_INFO_CUSTOMER_ACCEPTED,
        VIEW_ORDER_INFO_STATUS,
        VIEW_ORDER_INFO_HISTORY_STATUS_LOG,
        VIEW_ORDER_INFO_PAYMENT,
        VIEW_ORDER_INFO_COMMENT,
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
        VIEW_ORDER_INFO_INTERACT_CONTROLS,
        VIEW_ORDER_INFO_INTERACT_SUPPORT,
        VIEW_ORDER_INFO_RESPONSIBLE,
        VIEW_ORDER_TASK_INFO_STATUS,
        VIEW_ORDER_TASK_INFO_ITEMS,
        VIEW_ORDER_TASK_INFO_HISTORY_ITEMS,
        VIEW_ORDER_TASK_INFO_WAREHOUSE_HEADER,
        VIEW_DIVIDER_EDGELESS
    }

}
