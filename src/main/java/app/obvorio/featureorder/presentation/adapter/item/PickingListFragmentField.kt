/*
 * One picking list row, with header, subheader or item view type, an untyped value and optional
 * callbacks.
 */
package app.obvorio.featureorder.presentation.adapter.item

data class PickingListFragmentField(
    var viewType: PickingListViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null,
) {

    enum class PickingListViewType {
        VIEW_PICKING_LIST_HEADER,
        VIEW_PICKING_LIST_SUBHEADER,
        VIEW_PICKING_LIST_ITEM,
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
