/*
 * Describes one row of a delivery-finish list: viewType names its kind, and readers cast the
 * untyped value to match it.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

/**
 * As a data class, equals and hashCode include both callbacks, so two fields that differ only in
 * callback instance are not equal.
 */
data class DeliveryFinishFragmentField(
    val viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {

    enum class ViewType {
        VIEW_HEADER_DELIVERY,

        VIEW_DELIVERY_ITEM_CODE_CHECK_WARNING,
        VIEW_DELIVERY_ITEM_AGE_CATEGORY_WARNING,
        VIEW_DELIVERY_ITEM_OVERSIZED,
        VIEW_DELIVERY_ITEM_BOXES,
        VIEW_DELIVERY_ITEM_PACKAGE,
        VIEW_DELIVERY_ITEM_SAFE_PACKAGE,
        VIEW_DELIVERY_ITEM_BAGS,
        VIEW_DELIVERY_FINISH_CHECKBOX,
        VIEW_DELIVERY_FINISH_SHIPPING_CHECKBOX,
        VIEW_DELIVERY_FINISH_DESTINATION
    }

    fun interface FieldClickCallback {
        fun onFieldClicked()
    }
}
