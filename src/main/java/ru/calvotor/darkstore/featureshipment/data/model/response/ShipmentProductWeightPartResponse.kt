/*
 * Holds one weighed batch: integer gram weights with production and best-before dates kept as
 * strings.
 */
package ru.calvotor.darkstore.featureshipment.data.model.response

data class ShipmentProductWeightPartResponse(
    val weightsInGrams: List<Int>,
    val productionDate: String,
    val bestBeforeDate: String,
)
