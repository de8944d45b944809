/*
 * Pairs one of five view types with an untyped value and two optional callbacks.
 */
package app.obvorio.featureorder.presentation.adapter.item

data class UnpackBoxingFragmentField(
    val viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {

    enum class ViewType {
        VIEW_HEADER_UNPACK,
        VIEW_UNPACK_ITEM_OVERSIZED,
        VIEW_UNPACK_ITEM_BOXES,
        VIEW_DIVIDER,
        VIEW_UNPACK_ITEMS_CHECKBOX
    }

    /**
     * Declared as a fun interface, so a lambda can be passed as clickCallback.
     */
    fun interface FieldClickCallback {

        fun onFieldClicked()
    }

}
