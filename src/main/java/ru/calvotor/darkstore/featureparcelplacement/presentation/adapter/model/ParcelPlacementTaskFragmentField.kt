/*
 * One row of the parcel placement task list: its view type picks the row kind, value is untyped,
 * and the click handler is optional.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model

data class ParcelPlacementTaskFragmentField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null
) {

    enum class ViewType {
        HEADER,
        PARCEL_ITEM_PENDING,
        PARCEL_ITEM_COMPLETED,
        SUBTITLE,
        SPACING,
        BUTTON
    }
}
