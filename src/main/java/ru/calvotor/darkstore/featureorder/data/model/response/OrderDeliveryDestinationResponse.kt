/*
 * Describes a delivery destination: a required house address and coordinates, nullable entrance,
 * flat, floor, intercom and comment fields, and two delivery-mode flags.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderDeliveryDestinationResponse(
    val comment: String?,
    val coordinates: OrderCoordinatesResponse,
    val entrance: String?,
    val flat: String?,
    val floor: String?,
    val houseAddress: String,
    val leaveAtTheDoor: Boolean,
    val clientPickUp: Boolean,
    val intercom: String?,
)
