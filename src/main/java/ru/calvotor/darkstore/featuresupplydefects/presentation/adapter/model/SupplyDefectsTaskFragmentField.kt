/*
 * Pairs one of four view types with an untyped value and an optional click callback.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model

data class SupplyDefectsTaskFragmentField (
    val viewType: ViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null,
) {
    enum class ViewType {
        HEADER, INFORMER, TEMPERATURE_TITLE, PRODUCT_ITEM
    }
}
