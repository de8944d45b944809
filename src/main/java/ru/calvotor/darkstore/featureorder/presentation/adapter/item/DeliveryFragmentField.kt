/*
 * Models one delivery screen row as a viewType plus an untyped value and optional click and field
 * callbacks.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

/**
 * value is a non-null Any, so every row, headers included, must supply some payload, which the
 * consumer casts according to viewType.
 */
data class DeliveryFragmentField(
    val viewType: DeliveryViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {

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

    fun interface FieldClickCallback {
        fun onFieldClicked()
    }
}
