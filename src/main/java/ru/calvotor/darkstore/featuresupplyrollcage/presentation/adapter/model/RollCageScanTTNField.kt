/*
 * Bundles a row kind, an untyped value and a text callback that does nothing unless one is passed
 * in.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model

data class RollCageScanTTNField(
    val viewType: ViewType,
    val value: Any,
    val onQuantityChanged: (String) -> Unit = { _ -> },
) {

    enum class ViewType {
        HEADER,
        BARCODE_FIELD
    }
}
