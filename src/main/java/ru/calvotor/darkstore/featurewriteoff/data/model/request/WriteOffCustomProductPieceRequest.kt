/*
 * Request pairing a write-off reason id with its list of piece parts.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.request

data class WriteOffCustomProductPieceRequest(
  val writeOffReasonId: String,
  val parts: List<WriteOffProductPiecePartRequest>
)
