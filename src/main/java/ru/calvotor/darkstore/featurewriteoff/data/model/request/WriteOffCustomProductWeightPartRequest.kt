/*
 * One weight part: weights in grams plus production and best-before date strings.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.request

data class WriteOffCustomProductWeightPartRequest(
  val weightsInGrams: List<Int>,
  val productionDate: String,
  val bestBeforeDate: String
)
