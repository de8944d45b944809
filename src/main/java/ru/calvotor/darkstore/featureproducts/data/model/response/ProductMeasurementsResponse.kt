/*
 * Wraps a product's weight measurement, which may be null when no weight is given.
 */
package ru.calvotor.darkstore.featureproducts.data.model.response

data class ProductMeasurementsResponse(
    val weight: ProductMeasurementsWeightResponse?
)
