package ru.calvotor.darkstore.featuresupply.presentation.adapter.model

import ru.calvotor.darkstore.featureproducts.domain.model.ProductPackage

/**
 * callback takes the package chosen in the radio group.
 */
data class SupplyPackageAmountFragmentField(
    val viewType: PackageAmountViewType,
    val value: Any,
    val callback: Function1<ProductPackage, Unit>? = null
)
