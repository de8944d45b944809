/*
 * Describes one row of the order cancellation list: a view type tag, a value of any type that the
 * reader must cast, and an optional callback for clicks and text input.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

data class OrderCancellationFragmentField(
    var viewType: OrderCancellationViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
) {
    enum class OrderCancellationViewType {
        VIEW_CANCELLATION_HEADER,
        VIEW_CANCELLATION_REASON_ITEM,
    }

    interface FieldClickCallback {
        fun onFieldClicked()
        fun onInputFieldChanged(value: String)
    }
}
