/*
 * Holds the delivery method and dispatch time, both as plain strings.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderDeliveryTypeRequest(
    val deliveryMethod: String,
    val dispatchedAt: String,
)
