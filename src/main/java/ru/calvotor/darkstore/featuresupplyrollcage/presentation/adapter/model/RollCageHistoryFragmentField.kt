/*
 * Holds a view type, a non-null untyped value and a click handler that does nothing by default.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

data class RollCageHistoryFragmentField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: () -> Unit = {}
) {
    enum class ViewType {
        ROLL_CAGE_ITEM,
        ROLL_CAGE_ACCEPTANCE_ITEM
    }
}
