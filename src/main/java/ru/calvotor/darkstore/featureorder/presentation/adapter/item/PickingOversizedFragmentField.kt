/*
 * Pairs an oversized-item view type with an untyped value and two optional callbacks, both null by
 * default, in one data class.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

data class PickingOversizedFragmentField(
    var viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null,
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class ViewType {
        VIEW_OVERSIZED_ITEM,
        VIEW_OVERSIZED_PROGRESS,
        VIEW_OVERSIZED_INTERACT_CONTROLS,
    }
}
