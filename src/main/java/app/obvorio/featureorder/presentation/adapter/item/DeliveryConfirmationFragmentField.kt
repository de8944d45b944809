/*
 * Row model for the delivery confirmation list, whose rows are only a header and a code entry.
 */
package app.obvorio.featureorder.presentation.adapter.item

data class DeliveryConfirmationFragmentField(
    val viewType: DeliveryConfirmationViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null,
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }
    /**
     * onFieldInput takes a nullable String, so implementers must handle null input.
     */
    interface FieldCallback {
        fun onFieldInput(value: String?)
    }

    enum class DeliveryConfirmationViewType {
        VIEW_HEADER,
        VIEW_CODE
    }
}
