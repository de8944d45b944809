/*
 * Request body with a PLU prefix, a PLU code and a weight in whole grams.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.model.request

data class CalibrateWeightProductRequest(val pluPrefix: String, val pluCode: String, val weightInGrams: Int)
