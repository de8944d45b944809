/*
 * Combines a prefix-and-code value with one integer weight in grams.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.request

data class WriteOffWeightProductCalibrationRequest(
    val pluCode: WriteOffWeightProductPluCodeRequest,
    val weightInGrams: Int
)
