/*
 * Row model for the delivery finish list; its enum is named plain ViewType, so outside code refers
 * to it as DeliveryFinishFragmentField.ViewType.
 */
package app.obvorio.featureorder.presentation.adapter.item

data class DeliveryFinishFragmentField(
    val viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null,
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }
    /**
     * Nine row types: the header, an age-category warning, item rows by container kind, two
     * checkboxes and the destination.
     */
    enum class ViewType {
        VIEW_HEADER_DELIVERY,
        VIEW_DELIVERY_ITEM_AGE_CATEGORY_WARNING,
        VIEW_DELIVERY_ITEM_OVERSIZED,
        VIEW_DELIVERY_ITEM_BOXES,
        VIEW_DELIVERY_ITEM_PACKAGE,
        VIEW_DELIVERY_ITEM_BAGS,
        VIEW_DELIVERY_FINISH_CHECKBOX,
        VIEW_DELIVERY_FINISH_SHIPPING_CHECKBOX,
        VIEW_DELIVERY_FINISH_DESTINATION
    }
}
