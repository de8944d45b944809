/*
 * Describes one cell binding row whose click action is a nullable lambda, not a callback
 * interface.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

data class PackageUnpackCellBindField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null,
) {
    enum class ViewType {
        HEADER,
        TEXT,
        HINT,
        INFORMER,
        CELL_CHIP,
        SPACING,
    }
}
