/*
 * Wraps one row of the hub picking list: a view type for subheaders, date-group subheaders or
 * items, an untyped value and two optional callbacks.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.picking.list.hubpicking

data class HubPickingListFragmentField(
    var viewType: HubPickingListViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    enum class HubPickingListViewType {
        HUB_PICKING_LIST_SUBHEADER,
        HUB_PICKING_LIST_DATE_GROUP_SUBHEADER,
        HUB_PICKING_LIST_TODAY_GROUP_SUBHEADER,
        HUB_PICKING_LIST_NOT_TODAY_GROUP_SUBHEADER,
        HUB_PICKING_LIST_ITEM
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }
}
