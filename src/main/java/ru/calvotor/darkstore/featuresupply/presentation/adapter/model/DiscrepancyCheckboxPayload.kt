package ru.calvotor.darkstore.featuresupply.presentation.adapter.model

/**
 * @param textRes Id ресурса строки
 * @param hasChecked Отмечен ли чекбокс
 */
data class DiscrepancyCheckboxPayload(
    val textRes: Int,
    val hasChecked: Boolean
)
