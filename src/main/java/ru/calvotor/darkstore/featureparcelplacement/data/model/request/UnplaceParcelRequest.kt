/*
 * Request data for unplacing a parcel by id, with a nullable defect flag.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.model.request

internal data class UnplaceParcelRequest(
    val parcelId: String,
    val isDefective: Boolean?
)
