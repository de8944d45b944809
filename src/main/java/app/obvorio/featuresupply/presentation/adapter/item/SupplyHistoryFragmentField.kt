/*
 * Describes one row of a supply history list: its view type, an untyped value, optional callbacks,
 * and the top padding to apply as a dimension resource.
 */
package app.obvorio.featuresupply.presentation.adapter.item

import androidx.annotation.DimenRes
import app.obvorio.featuresupply.R

data class SupplyHistoryFragmentField(
    val viewType: SupplyHistoryViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null,
    @DimenRes val topDimension: Int? = R.dimen.info_support_padding_top,
) {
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
        VIEW_SUPPLY_HISTORY_HUB_OVERSIZE_ITEM,
        VIEW_SUPPLY_HISTORY_PACKAGE_ITEM,
        VIEW_SUPPLY_HISTORY_EDO_LABEL,
    }

    /**
     * Being a fun interface, this callback can be written as a lambda at construction.
     */
    fun interface FieldClickCallback {
        fun onFieldClicked()
    }
}
