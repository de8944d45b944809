/*
 * Bundles a row kind, an untyped value and two optional actions, a click and a swipe-edit click,
 * each null unless passed in.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

data class RollCageTaskFragmentField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null,
    val swipeEditClickListener: (() -> Unit)? = null,
) {
    enum class ViewType {
        HEADER,
        SUBTITLE,
        TEMPERATURE_TITLE,
        PRODUCT_ITEM,
        HINT,
        SPACING,
        BUTTON_INTERACT
    }
}
