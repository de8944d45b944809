package ru.calvotor.darkstore.featuresupply.legacy.domain.model

/**
 * Температурный режим упаковки.
 * @see FROZEN — замороженная
 * @see COOLED — охлажденная
 * @see REGULAR — обычная
 */
enum class PackageTemperatureMode{
    /**
     * UNKNOWN is the only value outside the three documented above.
     */
    FROZEN, COOLED, REGULAR, UNKNOWN
}
