/*
 * Describes one weighed batch: a list of gram weights with production and best-before date
 * strings.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffProductWeightPartResponse(
    val weightsInGrams: List<Int>,
    val productionDate: String,
    val bestBeforeDate: String,
)
