/*
 * One row of the parcel placement edit list: its view type picks the row kind, and value holds
 * untyped content.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model

data class ParcelPlacementEditField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null
) {

    enum class ViewType {
        HEADER, //заголовок
        RADIO_EDIT,
        HINT, //подсказка к посылке
        SPACING, //отступ
        BARCODE_HINT,
        BARCODE_TEXT
    }

}
