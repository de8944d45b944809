/*
 * Holds a view type and a non-null untyped value; the click handler is nullable and absent by
 * default.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

data class RollCagePlacementField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null
) {
    enum class ViewType {
        MAIN_HEADER,
        TEMPERATURE_TITLE,
        PRODUCT,
        INFO
    }
}
