package ru.calvotor.darkstore.featureproducts.domain.model

/**
 * Storage temperature mode of a product; UNKNOWN when not known.
 */
enum class TemperatureMode {
    /**
     * заморозка
     */
    FREEZING,

    /**
     * охлаждение
     */
    COOLING,

    /**
     * обычный режим хранения
     */
    REGULAR,

    /**
     * Неизвестно
     */
    UNKNOWN
}
