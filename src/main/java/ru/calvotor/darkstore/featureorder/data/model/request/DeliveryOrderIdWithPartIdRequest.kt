/*
 * Pairs a non-null order id with a non-null order part id string.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class DeliveryOrderIdWithPartIdRequest(
    val orderId: String,
    val orderPartId: String
)
