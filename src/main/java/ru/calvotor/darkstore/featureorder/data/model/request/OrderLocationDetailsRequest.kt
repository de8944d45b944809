/*
 * Wraps one LocationDetailsRequest so an order's location details form a single field.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderLocationDetailsRequest(
    val locationDetails: LocationDetailsRequest
)
