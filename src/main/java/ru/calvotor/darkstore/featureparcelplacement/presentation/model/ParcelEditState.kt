package ru.calvotor.darkstore.featureparcelplacement.presentation.model

/**
 * Редактируемые состояния посылки
 */
enum class ParcelEditState {
    /** Нечитаемый баркод посылки */
    BARCODE_UNREAD,

    /** Отсутствие посылки */
    IS_ABSENT
}
