/*
 * Lists the states a shipment task can report, plus an UNKNOWN value.
 */
package ru.calvotor.darkstore.featureshipment.domain.model

enum class ShipmentTaskStatus {
    IN_PROGRESS,
    SHIPPED,
    READY_FOR_SHIPMENT,
    CANCELED,
    UNKNOWN
}
