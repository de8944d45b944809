/*
 * Splits compact shipment tasks into in-progress and completed lists.
 */
package ru.calvotor.darkstore.featureshipment.domain.model

data class ShipmentActiveTaskCollection(
    val taskInProgress: List<ShipmentCompactTask>,
    val taskCompleted: List<ShipmentCompactTask>
)
