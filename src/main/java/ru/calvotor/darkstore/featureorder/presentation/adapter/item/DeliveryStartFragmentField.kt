/*
 * Bundles a ViewType tag with an untyped value and two optional callbacks, so a caller can pick
 * how to show an entry by its tag and then cast value to match.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

/**
 * As a data class, equals and hashCode include both callbacks, not just viewType and value.
 */
data class DeliveryStartFragmentField(
    val viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class ViewType {
        VIEW_HEADER_DELIVERY,
        VIEW_DELIVERY_PACKAGE_INFORMER,
        VIEW_DIVIDER_EDGELESS,
        VIEW_DELIVERY_ORDER_CONTROLS,
        VIEW_DELIVERY_ORDER_COMMENT,
        VIEW_DELIVERY_ORDER_LABELS,
        VIEW_DELIVERY_ITEM_OVERSIZED,
        VIEW_DELIVERY_ITEM_BOXES,
        VIEW_DELIVERY_ITEM_PACKAGE,
        VIEW_DELIVERY_ITEM_SAFE_PACKAGE,
        VIEW_DELIVERY_INTERACT_CONTROLS,
        VIEW_DELIVERY_GROUP_CONTROLS,
        VIEW_DELIVERY_ITEM_BAGS
    }
}
