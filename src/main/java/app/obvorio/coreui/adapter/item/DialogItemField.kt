/*
 * Holds one dialog row: a view type selecting its layout, an untyped value, and optional click and
 * field callbacks; only viewType can be reassigned.
 */
package app.obvorio.coreui.adapter.item

data class DialogItemField(
    var viewType: DialogViewType,
    val value: Any?,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    enum class DialogViewType {
        VIEW_DIALOG_TEXT,
        VIEW_DIALOG_TEXT_SELECTOR,
        VIEW_DIALOG_ITEM,
        VIEW_DIALOG_TAGS
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
