/*
 * Describes a warehouse with required coordinates and optional phone and route text.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderWarehouseResponse(
    val id: String,
    val name: String,
    val coordinates: OrderCoordinatesResponse,
    val phone: String?,
    val routeDescription: String?,
)
