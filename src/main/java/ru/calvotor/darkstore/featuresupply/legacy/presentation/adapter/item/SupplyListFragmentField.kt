/*
 * Models one row of the supply list, including search and history rows, as a view type, a non-null
 * payload and optional callbacks.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item

/**
 * viewType is mutable and takes part in equality; marginTop is null unless a caller sets it.
 */
data class SupplyListFragmentField(
    var viewType: SupplyListViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null,
    val marginTop: Float? = null
) {

    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class SupplyListViewType {
        VIEW_SUPPLY_LIST_INFORMER,
        VIEW_SUPPLY_LIST_DATE,
        VIEW_SUPPLY_LIST_ITEM,
        VIEW_SUPPLY_LIST_CURRENT_HEADER,
        VIEW_SUPPLY_LIST_CURRENT_ITEM,
        VIEW_SUPPLY_SEARCH_NOT_FOUND,
        VIEW_SUPPLY_SEARCH_TASK_ITEM,
        VIEW_SUPPLY_HISTORY_BUTTON,
        VIEW_SUPPLY_LIST_HISTORY_ITEM,
        VIEW_SUPPLY_LIST_PACKAGES_HEADER,
    }
}
