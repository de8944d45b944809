/*
 * Holds a mutable ViewType tag beside an untyped value and optional callbacks, and because
 * viewType is a var in a data class, reassigning it changes the hashCode.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

data class HubPickingConsolidationFragmentField(
    var viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {

    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class ViewType {
        VIEW_HEADER,
        VIEW_SUBHEADER,
        VIEW_BOX,
        VIEW_DIVIDER,
        VIEW_ADDRESSING,
        VIEW_OVERSIZED,
    }
}
