/*
 * Describes one stock check part: its excess weights in grams plus production and best-before
 * dates.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffWeightProductPartStocksCheckResponse(
    val excessWeightsInGrams: List<Int>,
    val productionDate: String,
    val bestBeforeDate: String
)
