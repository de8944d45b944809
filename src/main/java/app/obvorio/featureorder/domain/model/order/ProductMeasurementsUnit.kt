/*
 * Units a weight may use; UNKNOWN leads to a zero kilogram weight.
 */
package app.obvorio.featureorder.domain.model.order

enum class ProductMeasurementsUnit {
    GRAMS,
    KILOGRAMS,
    TONS,
    UNKNOWN
}
