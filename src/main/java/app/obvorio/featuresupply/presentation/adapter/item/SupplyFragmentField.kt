/*
 * Describes one row of a supply list: a view type that selects how the row is shown, an untyped
 * value, and optional click and field callbacks.
 */
package app.obvorio.featuresupply.presentation.adapter.item

data class SupplyFragmentField(
    var viewType: SupplyViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null,
) {
    enum class SupplyViewType {
        VIEW_SUPPLY_HEADER,
        VIEW_SUPPLY_SUBHEADER,
        VIEW_SUPPLY_ITEM,
        VIEW_SUPPLY_DEFECT_ITEM,
        VIEW_SUPPLY_DEFECT_REASON,
        VIEW_SUPPLY_NOTICE,
        VIEW_SUPPLY_HUB_BOX,
        VIEW_SUPPLY_HUB_OVERSIZE,
        VIEW_SUPPLY_PACKAGE,
        VIEW_SUPPLY_PACKAGE_HINT,
        VIEW_SUPPLY_BUTTON
    }

    fun interface FieldClickCallback {
        fun onFieldClicked()
    }
}
