/*
 * Enumerates the row kinds that SupplyPackageAmountFragmentField takes as its viewType; the
 * entries hold no data of their own.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter.model

enum class PackageAmountViewType {
    PACKAGE_AMOUNT_HEADER,
    PACKAGE_AMOUNT_INFORMER,
    PACKAGE_AMOUNT_HINT,
    PACKAGE_RADIO_BUTTONS,
    PACKAGE_AMOUNT_BUTTON,
    PACKAGE_PRODUCT_BARCODE,
    PACKAGE_PRODUCT_NAME,
    PACKAGE_PRODUCT_HEADER
}
