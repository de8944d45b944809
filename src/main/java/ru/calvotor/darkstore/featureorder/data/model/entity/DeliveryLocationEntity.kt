/*
 * Groups location records under an order identifier that may be null; id defaults to zero.
 */
package ru.calvotor.darkstore.featureorder.data.model.entity

data class DeliveryLocationEntity(
    val id: Int = 0,
    val orderId: String?,
    val locations: List<LocationDetailsEntity>,
)
