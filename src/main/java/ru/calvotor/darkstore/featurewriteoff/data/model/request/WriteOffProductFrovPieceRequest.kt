/*
 * Request carrying only piece parts, with no reason id field.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.request

data class WriteOffProductFrovPieceRequest(
  val parts: List<WriteOffProductPiecePartRequest>
)
