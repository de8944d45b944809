/*
 * Groups LocationDetailsRequest entries under an order id that may be null.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class DeliveryTaskLocationsRequest(
    val orderId: String?,
    val locations: List<LocationDetailsRequest>
)
