/*
 * Wraps a list of order id and part id pairs in one object.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class AdminDeliveryOrderRefuseRequest(
    val orderIdsWithParts: List<DeliveryOrderIdWithPartIdRequest>
)
