/*
 * Wraps a list of order strings in one value-compared data object.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class DeliveryOrdersRequest(
    val orders: List<String>
)
