/*
 * Pairs one product part's excess weights in grams with its production and best-before date
 * strings.
 */
package ru.calvotor.darkstore.featureshipment.data.model.response

data class ShipmentCheckWeightProductPartResponse(
    val excessWeightsInGrams: List<Int>,
    val productionDate: String,
    val bestBeforeDate: String
)
