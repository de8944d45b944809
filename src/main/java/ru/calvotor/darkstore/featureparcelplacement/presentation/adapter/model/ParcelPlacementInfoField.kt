package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model

/**
 * Value must always be given; clickListener is nullable and defaults to null.
 */
data class ParcelPlacementInfoField(
    val viewType: ViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null
) {

    enum class ViewType {
        DATE_TIME, //информация о дате/времени
        PARCELS_COUNT, //информация о количестве посылок
        BUTTON, //кнопка
        SPACING //отступ
    }

}
