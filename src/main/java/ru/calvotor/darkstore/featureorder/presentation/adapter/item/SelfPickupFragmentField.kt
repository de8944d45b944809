/*
 * Pairs a row kind from the nested enum with untyped content and optional callbacks, one instance
 * per list row.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

/**
 * As a data class, equals and hashCode compare all four properties, callbacks included.
 */
data class SelfPickupFragmentField(
    val viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null) {

    enum class ViewType {
        VIEW_SELF_PICKUP_HEADER,
        VIEW_SELF_PICKUP_ITEM_AGE_CATEGORY_WARNING,
        VIEW_SELF_PICKUP_NUMBER,
        VIEW_SELF_PICKUP_ITEM_BOXES,
        VIEW_SELF_PICKUP_ITEM_OVERSIZED,
        VIEW_SELF_PICKUP_ITEM_PACKAGE,
        VIEW_SELF_PICKUP_TAKEOUT_COMMENT,
        VIEW_SELF_PICKUP_ORDER_COMMENT
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }

}
