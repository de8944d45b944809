/*
 * Carries one placement task with its parcels; the status and creation time stay plain strings.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.model.response

data class ParcelPlacementTaskResponse(
    val taskId: String,
    val status: String,
    val createdAt: String,
    val responsibleId: String?,
    val parcels: List<ParcelResponse>,
)
