/*
 * Describes one discrepancy adapter row: DiscrepancyViewType picks its kind, value holds untyped
 * content, and both listeners are optional.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter.model

/**
 * The generated equals also compares both listeners.
 */
data class SupplyPackageDiscrepancyFragmentField(
    val viewType: DiscrepancyViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null,
    val fieldCallback: Any? = null
) {
    /**
     * Содержит все View типы для Adapter-а
     */
    enum class DiscrepancyViewType {
        SUPPLY_PACKAGE_HEADER,
        SUPPLY_PACKAGE_PRODUCT_DISCREPANCY_ITEM,
        SUPPLY_PACKAGE_PRODUCT_SECTION_TITLE,
        SUPPLY_PACKAGE_CHECKBOX
    }
}
