/*
 * Holds a list of gram weights that share one pair of date strings.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.request

data class WriteOffProductWeightPartRequest(
    val weightsInGrams: List<Int>,
    val productionDate: String,
    val bestBeforeDate: String
)
