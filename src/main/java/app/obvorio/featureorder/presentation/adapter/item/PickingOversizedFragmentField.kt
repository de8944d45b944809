/*
 * One oversized picking row: item, progress or interaction controls view type, plus an untyped
 * value and optional callbacks.
 */
package app.obvorio.featureorder.presentation.adapter.item

data class PickingOversizedFragmentField(
    var viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    enum class ViewType {
        VIEW_OVERSIZED_ITEM,
        VIEW_OVERSIZED_PROGRESS,
        VIEW_OVERSIZED_INTERACT_CONTROLS
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }

}
