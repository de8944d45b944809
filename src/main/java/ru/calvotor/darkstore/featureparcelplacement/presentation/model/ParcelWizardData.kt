package ru.calvotor.darkstore.featureparcelplacement.presentation.model

/**
 * Параметры отображения посылки в мастере размещения.
 *
 * @param name наименование посылки
 * @param formattedDate отформатированная дата
 * @param tempModeTextRes ресурс текста температурного режима
 * @param tempModeImageRes ресурс изображения температурного режима
 * @param containerBarcode баркод тары
 */
data class ParcelWizardData(
    val name: String,
    val formattedDate: String?,
    val tempModeTextRes: Int,
    val tempModeImageRes: Int?,
    val containerBarcode: String?
)
