/*
 * Holds a view type, a non-null untyped value and a click handler whose default does nothing.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

data class RollCageListFragmentField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: () -> Unit = {}
) {
    enum class ViewType {
        HEADER,
        INFORMER,
        ROLL_CAGE_ITEM
    }
}
