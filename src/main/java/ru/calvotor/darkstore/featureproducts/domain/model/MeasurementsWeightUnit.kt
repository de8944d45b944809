/*
 * Lists weight units for measurements, plus an UNKNOWN value.
 */
package ru.calvotor.darkstore.featureproducts.domain.model

enum class MeasurementsWeightUnit {
    GRAMS,
    KILOGRAMS,
    TONS,
    UNKNOWN
}
