/*
 * Groups three weight readings for a product, any of which may be null.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class ProductMeasurementsResponse(
    val weight: ProductMeasurementsWeightResponse?,
    val minWeight: ProductMeasurementsWeightResponse?,
    val meanWeight: ProductMeasurementsWeightResponse?
)
