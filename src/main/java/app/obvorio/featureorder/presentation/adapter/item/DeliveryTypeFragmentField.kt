/*
 * Holds one delivery type list row, either a header or an item, with an untyped value and optional
 * click callback.
 */
package app.obvorio.featureorder.presentation.adapter.item

internal data class DeliveryTypeFragmentField(
    var viewType: DeliveryTypeViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null
) {
    enum class DeliveryTypeViewType {
        VIEW_HEADER_DELIVERY_TYPE_HEADER,
        VIEW_HEADER_DELIVERY_TYPE_ITEM
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
