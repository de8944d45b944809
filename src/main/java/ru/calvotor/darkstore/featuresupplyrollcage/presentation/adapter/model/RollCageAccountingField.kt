/*
 * Accounting list row: viewType selects the layout for the untyped value, and onQuantityChanged
 * receives a delta and does nothing by default.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

data class RollCageAccountingField(
    val viewType: ViewType,
    val value: Any,
    val onQuantityChanged: (delta: Int) -> Unit = {},
) {

    enum class ViewType {
        HEADER,
        ACCEPTED,
        RETURNED,
        HINT
    }
}
