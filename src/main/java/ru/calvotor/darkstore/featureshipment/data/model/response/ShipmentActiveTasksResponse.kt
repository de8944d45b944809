/*
 * Wraps a list of compact shipment task records; an empty list holds no tasks.
 */
package ru.calvotor.darkstore.featureshipment.data.model.response

data class ShipmentActiveTasksResponse(
    val tasks: List<ShipmentCompactTaskResponse>
)
