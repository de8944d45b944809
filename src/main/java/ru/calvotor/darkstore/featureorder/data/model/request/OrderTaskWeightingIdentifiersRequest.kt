/*
 * Bundles a weight in grams and a PLU code with an identification mark and an ignore reason, both
 * of which may be null.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderTaskWeightingIdentifiersRequest(
    val weightInGrams: Int,
    val pluCode: OrderPluCodeRequest,
    val identificationMark: String?,
    val identificationIgnoreReason: OrderProductIdentificationIgnoreReasonRequest?
)
