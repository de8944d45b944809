/*
 * Row model for the delivery addressing list: each entry pairs one of nine view types with an
 * untyped value and optional click and field callbacks.
 */
package app.obvorio.featureorder.presentation.adapter.item

/**
 * fieldCallback is typed Any?, so code that reads it must cast it to the interface it expects.
 */
data class DeliveryAddressingFragmentField(
    val viewType: DeliveryAddressingViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null,
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class DeliveryAddressingViewType {
        VIEW_ADDRESSING_HEADER,
        VIEW_ADDRESSING_WARNING,
        VIEW_ADDRESSING_COMMENT,
        VIEW_ADDRESSING_DUE_DATE,
        VIEW_ADDRESSING_HOUSE,
        VIEW_ADDRESSING_DETAILS,
        VIEW_ADDRESSING_INTERACT,
        VIEW_ADDRESSING_WAREHOUSE_COMMENT,
        VIEW_ADDRESSING_WAREHOUSE
    }
}
