package ru.calvotor.darkstore.featurewriteoff.domain.model

/**
 * Тип основания задачи
 */
enum class WriteOffTaskType {
    /**
     * Reordering entries changes their ordinal values and compareTo results.
     */
    FRUITS_AND_VEGETABLES, // Фрукты и овощи
    CUSTOM, // Иное
    EXPIRING_PRODUCTS, // Истекает срок годности
    UNKNOWN // Тип основания не задан
}
