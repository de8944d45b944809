/*
 * Pairs a completion timestamp, kept as a raw string, with a non-null responsible person.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyTaskCompletedDetailsResponse(
    val completedAt: String,
    val responsible: SupplyTaskResponsibleResponse,
)
