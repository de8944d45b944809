/*
 * Holds one product's write-off reason, its sort index and its weighed parts.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffProductWeightResponse(
    val productId: String,
    val writeOffReasonId: String,
    val sortIndex: Int,
    val parts: List<WriteOffProductWeightPartResponse>
)
