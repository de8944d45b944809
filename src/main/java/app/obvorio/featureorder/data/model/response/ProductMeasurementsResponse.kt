/*
 * Groups product measurements, where weight is the only field and may be null.
 */
package app.obvorio.featureorder.data.model.response

data class ProductMeasurementsResponse(
    val weight: ProductMeasurementsWeightResponse?
)
