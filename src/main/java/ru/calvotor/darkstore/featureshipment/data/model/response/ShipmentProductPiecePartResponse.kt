/*
 * One part of a piece product: an integer quantity with its production and best-before date
 * strings.
 */
package ru.calvotor.darkstore.featureshipment.data.model.response

data class ShipmentProductPiecePartResponse(
    val quantity: Int,
    val productionDate: String,
    val bestBeforeDate: String
)
