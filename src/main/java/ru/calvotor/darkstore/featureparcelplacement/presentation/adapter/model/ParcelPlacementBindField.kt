package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model

/**
 * Value defaults to Unit and both callbacks to no-ops, so a row needs only its view type.
 */
data class ParcelPlacementBindField(
    val viewType: ViewType,
    val value: Any = Unit,
    val clickListener: () -> Unit = {},
    val fieldCallback: (Boolean) -> Unit = {}
) {

    enum class ViewType {
        HEADER, // заголовок
        TEXT, //текстовое поле
        HINT, //подсказка к посылке
        INFORMER, //информация о посылке
        CELL_NUMBER, //номер ячейки
        SPACING, //отступ
        CHECKBOX,
        UNPLACE_BTN, //кнопка отмены размещения посылки
        DEFECT_NOTICE //подсказка о дефекте посылки
    }

}
