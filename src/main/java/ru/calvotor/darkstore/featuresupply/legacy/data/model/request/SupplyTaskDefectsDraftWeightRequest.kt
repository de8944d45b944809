/*
 * Request body carrying one product's defect weights as whole grams.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.request

data class SupplyTaskDefectsDraftWeightRequest(
    val productId: String,
    val withDefectWeightsInGrams: List<Int>,
)
