/*
 * Models one row of the supply history list as a view type plus a payload, with an optional click
 * callback and an untyped second callback that consumers must cast before use.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item

import ru.calvotor.darkstore.feature_supply.R

/**
 * Unlike most sibling row classes, value is non-null here; topDimension defaults to a dimension
 * resource id rather than a pixel size, and may be null.
 */
data class SupplyHistoryFragmentField(
    val viewType: SupplyHistoryViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null,
    val topDimension: Int? = R.dimen.info_support_padding_top
) {

    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class SupplyHistoryViewType {
        VIEW_SUPPLY_HISTORY_WAREHOUSE_LABEL,
        VIEW_SUPPLY_HISTORY_DOCUMENT_NUMBER,
        VIEW_SUPPLY_HISTORY_LOG,
        VIEW_SUPPLY_HISTORY_INTERACT_BUTTON,
        VIEW_SUPPLY_HISTORY_ITEMS_HEADER,
        VIEW_SUPPLY_HISTORY_ITEMS_HEADER_DEFECT,
        VIEW_SUPPLY_HISTORY_PRODUCT_ITEM,
        VIEW_SUPPLY_HISTORY_PRODUCT_ITEM_DEFECT,
        VIEW_SUPPLY_HISTORY_HUB_BOX_ITEM,
        VIEW_SUPPLY_INFO_QUANTITY,
        VIEW_SUPPLY_HISTORY_HUB_OVERSIZE_ITEM,
        VIEW_SUPPLY_HISTORY_PACKAGE_ITEM,
        VIEW_SUPPLY_HISTORY_EDO_LABEL,
    }

}
