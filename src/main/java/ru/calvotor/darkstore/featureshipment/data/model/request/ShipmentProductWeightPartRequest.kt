/*
 * One dated batch whose weights are a list of whole-gram integers.
 */
package ru.calvotor.darkstore.featureshipment.data.model.request

data class ShipmentProductWeightPartRequest (
    val weightsInGrams: List<Int>,
    val productionDate: String,
    val bestBeforeDate: String
)
