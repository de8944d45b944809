/*
 * Pairs a reason id with weighted parts that carry their own dates.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.request

data class WriteOffProductWeightRequest(
    val writeOffReasonId: String,
    val parts: List<WriteOffProductWeightPartRequest>
)
