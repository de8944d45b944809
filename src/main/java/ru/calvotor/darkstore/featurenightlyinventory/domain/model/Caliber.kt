/*
 * Pairs a caliber product id with its list of weights in grams.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class Caliber(
    val caliberProductId: String,
    val weightsInGrams: List<Int>,
)
