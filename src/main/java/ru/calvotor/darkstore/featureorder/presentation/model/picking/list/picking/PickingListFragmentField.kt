/*
 * Wraps one row of the picking list: a view type for subheaders, date-group subheaders or items,
 * an untyped value and two optional callbacks.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.picking.list.picking

data class PickingListFragmentField(
    var viewType: PickingListViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    enum class PickingListViewType {
        PICKING_LIST_SUBHEADER,
        PICKING_LIST_DATE_GROUP_SUBHEADER,
        PICKING_LIST_TODAY_GROUP_SUBHEADER,
        PICKING_LIST_NOT_TODAY_GROUP_SUBHEADER,
        PICKING_LIST_ITEM
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
