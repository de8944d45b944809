/*
 * One row of a transport list: a view type (only VIEW_TRANSPORT_ITEM exists), an untyped value,
 * and optional click and extra callbacks.
 */
package app.obvorio.feature_shift.presentation.adapter.item

data class TransportListField(
    var viewType: TransportViewType,
    var value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    enum class TransportViewType {
        VIEW_TRANSPORT_ITEM
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
