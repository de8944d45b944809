/*
 * Summarizes a parcel placement task by a parcel count rather than a parcel list.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.model.response

data class ParcelPlacementCompactTaskResponse(
    val taskId: String,
    val status: String,
    val parcelsQuantity: Int,
    val responsibleId: String?,
)
