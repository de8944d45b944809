/*
 * Pairs an InfoViewType with untyped content and an optional no-argument callback.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter.model

data class SupplyPackageInfoFragmentField(
    val viewType: InfoViewType,
    val value: Any,
    val callback: Function0<*>? = null
)
