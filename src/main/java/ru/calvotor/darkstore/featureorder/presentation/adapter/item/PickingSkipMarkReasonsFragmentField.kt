/*
 * Holds one skip-mark reason row as a view type, an untyped value and an optional click callback.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

data class PickingSkipMarkReasonsFragmentField(
    var viewType: SkipReasonsViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
) {
    interface FieldClickCallback {
        /**
         * The click reports the row's checked state as a Boolean.
         */
        fun onFieldClicked(checked: Boolean)
    }

    enum class SkipReasonsViewType {
        VIEW_SKIP_MARK_HEADER,
        VIEW_SKIP_MARK_REASON_CATEGORY,
        VIEW_SKIP_MARK_REASON_ITEM,
    }
}
