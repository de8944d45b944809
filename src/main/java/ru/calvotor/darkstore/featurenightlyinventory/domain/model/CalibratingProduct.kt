/*
 * Holds a weighting product id and its gram weights as a set, so repeated weights count once.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class CalibratingProduct(
    val weightingProductId: String,
    val weightsInGrams: Set<Int>,
)
