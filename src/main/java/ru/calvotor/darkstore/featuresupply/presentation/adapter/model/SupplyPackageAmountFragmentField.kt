package ru.calvotor.darkstore.featuresupply.presentation.adapter.model

/**
 * callback is star-projected, so invoking it with an argument needs an unchecked cast.
 */
data class SupplyPackageAmountFragmentField(
    val viewType: PackageAmountViewType,
    val value: Any,
    val callback: Function1<*, *>? = null
)
