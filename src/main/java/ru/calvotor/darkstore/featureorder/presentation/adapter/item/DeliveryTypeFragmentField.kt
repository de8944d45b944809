/*
 * Pairs a mutable DeliveryTypeViewType tag with an untyped value and an optional click callback,
 * and unlike the sibling field classes it has no fieldCallback.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

data class DeliveryTypeFragmentField(
    var viewType: DeliveryTypeViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class DeliveryTypeViewType {
        VIEW_HEADER_DELIVERY_TYPE_HEADER,
        VIEW_HEADER_DELIVERY_TYPE_ITEM
    }
}
