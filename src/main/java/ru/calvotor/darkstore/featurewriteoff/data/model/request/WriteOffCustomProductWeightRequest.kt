/*
 * Request pairing a write-off reason id with its weight parts.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.request

data class WriteOffCustomProductWeightRequest(
  val writeOffReasonId: String,
  val parts: List<WriteOffCustomProductWeightPartRequest>
)
