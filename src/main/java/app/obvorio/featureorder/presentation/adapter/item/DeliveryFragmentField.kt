/*
 * Row model for the delivery list: each entry pairs a view type with an untyped value, which the
 * row reading it must cast, plus optional callbacks.
 */
package app.obvorio.featureorder.presentation.adapter.item

/**
 * As a data class, equals compares the callback references too, so rows with equal values but
 * different callback objects are unequal.
 */
data class DeliveryFragmentField(
    val viewType: DeliveryViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null,
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    /**
     * HOUSE and HOUSE_AND_MAP are separate entries, so the house address row comes in two
     * variants.
     */
    enum class DeliveryViewType {
        VIEW_HEADER_DELIVERY,
        VIEW_DELIVERY_ADDRESS_HOUSE,
        VIEW_DELIVERY_ADDRESS_HOUSE_AND_MAP,
        VIEW_DELIVERY_ADDRESS_FLAT,
        VIEW_DELIVERY_ITEMS_HEADER,
        VIEW_DELIVERY_ITEM,
        VIEW_FINISH_DELIVERY_ITEM,
        VIEW_DELIVERY_PROMOS,
        VIEW_DELIVERY_FINISH_PROMOS,
        VIEW_DELIVERY_INFO
    }
}
