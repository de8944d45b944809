/*
 * Tags an untyped value with one of two view types and an optional callback that also reports
 * input changes.
 */
package app.obvorio.featureorder.presentation.adapter.item

data class OrderCancellationFragmentField (
    var viewType: OrderCancellationViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null
) {

    interface FieldClickCallback {
        fun onFieldClicked()
        /**
         * fieldValue is nullable, so implementations must handle null.
         */
        fun onInputFieldChanged(fieldValue: String?)
    }

    enum class OrderCancellationViewType {
        VIEW_CANCELLATION_HEADER,
        VIEW_CANCELLATION_REASON_ITEM
    }

}
