/*
 * Enumerates the row kinds a SupplyPackageInfoFragmentField carries as viewType.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter.model

enum class InfoViewType {
    SUPPLY_TYPE_NAME,
    DATE_AND_NUMBER,
    PACKAGE_QUANTITY_TOTAL,
    PACKAGE_QUANTITY_SORTED,
    BUTTON,
    FORECAST_INFORMER
}
