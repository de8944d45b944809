package ru.calvotor.darkstore.featuresupplyrollcage.domain.model

/**
 * Holds the accounted and returned unit counts; nothing here checks their range.
 */
data class EditConsolidatedContainer(
    val accountedQuantity: Int, // Количество учтенных единиц
    val returnedQuantity: Int // Количество единиц возврата
)
