/*
 * Holds one history event's time and type as strings, with a responsible party that may be null.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyHistoryLogResponse(
    val eventTime: String,
    val eventType: String,
    val responsible: SupplyTaskResponsibleResponse?
)
