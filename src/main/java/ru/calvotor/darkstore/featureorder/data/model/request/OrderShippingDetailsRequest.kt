/*
 * Combines location details with a shipping method given as a plain string.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderShippingDetailsRequest(
    val locationDetails: LocationDetailsRequest,
    val shippingMethod: String
)
