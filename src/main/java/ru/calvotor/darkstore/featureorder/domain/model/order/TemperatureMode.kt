/*
 * Temperature modes of freezing, cooling or regular, plus UNKNOWN.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

enum class TemperatureMode {
    FREEZING,   // Мороз
    COOLING,    // Холод
    REGULAR,    // Обычный
    UNKNOWN
}
