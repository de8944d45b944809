/*
 * Holds one caliber product id with its list of weights in grams.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

data class CaliberResponse(
    val caliberProductId: String,
    val weightsInGrams: List<Int>
)
