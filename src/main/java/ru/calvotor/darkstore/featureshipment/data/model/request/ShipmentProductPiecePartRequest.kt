/*
 * One batch of pieces, with a count plus production and best-before dates as strings.
 */
package ru.calvotor.darkstore.featureshipment.data.model.request

data class ShipmentProductPiecePartRequest(
    val quantity: Int,
    val productionDate: String,
    val bestBeforeDate: String
)
