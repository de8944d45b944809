/*
 * Holds one unpack-boxing row: a kind from ViewType, untyped content and optional callbacks.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

/**
 * Both value and fieldCallback are typed Any, so readers must cast them to use their content.
 */
data class UnpackBoxingFragmentField(
    val viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null) {

    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class ViewType {
        VIEW_HEADER_UNPACK,
        VIEW_UNPACK_ITEM_OVERSIZED,
        VIEW_UNPACK_ITEM_BOXES,
        VIEW_DIVIDER,
        VIEW_UNPACK_ITEMS_CHECKBOX
    }

}
