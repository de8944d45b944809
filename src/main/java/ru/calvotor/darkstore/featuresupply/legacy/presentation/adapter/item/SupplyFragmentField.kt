/*
 * Carries one supply-screen entry: a mutable view-type tag, a required non-null value of any type,
 * an optional click callback and an untyped field callback.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item

data class SupplyFragmentField(
    var viewType: SupplyViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    enum class SupplyViewType {
        VIEW_SUPPLY_HEADER,
        VIEW_SUPPLY_SUBHEADER,
        VIEW_SUPPLY_PACKAGE_TEMPERATURE,
        VIEW_SUPPLY_PACKAGE_SUBHEADER,
        VIEW_SUPPLY_INFORMER,
        VIEW_SUPPLY_ITEM,
        VIEW_SUPPLY_DEFECT_ITEM,
        VIEW_SUPPLY_DEFECT_REASON,
        VIEW_SUPPLY_NOTICE,
        VIEW_SUPPLY_HUB_BOX,
        VIEW_SUPPLY_HUB_OVERSIZE,
        VIEW_SUPPLY_PACKAGE,
        VIEW_SUPPLY_PACKAGE_CONTAINER,
        VIEW_SUPPLY_PACKAGE_REFUND,
        VIEW_SUPPLY_PACKAGE_HINT,
        VIEW_SUPPLY_BUTTON
    }
}
