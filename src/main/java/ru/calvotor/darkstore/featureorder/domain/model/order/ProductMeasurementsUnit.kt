/*
 * Units a product weight can be given in. UNKNOWN converts to zero.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

enum class ProductMeasurementsUnit {
    GRAMS,
    KILOGRAMS,
    TONS,
    UNKNOWN
}
