/*
 * Holds one row of a transport list: a view type from a single-value enum, an untyped value and
 * optional click and field callbacks.
 */
package ru.calvotor.darkstore.featureshift.presentation.adapter.item

data class TransportListField(
    var viewType: TransportViewType,
    var value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {

    enum class TransportViewType {
        VIEW_TRANSPORT_ITEM,
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
