/*
 * Records one processing event by its type and creation time as strings; the responsible and
 * shipping method may be missing.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderProcessingEventResponse(
    val type: String,
    val createdAt: String,
    val responsible: OrderResponsibleResponse?,
    val shippingMethod: String?,
)
