/*
 * Request data for placing a parcel, by id, into a cell, with a nullable defect flag.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.model.request

internal data class PlaceParcelRequest(
    val parcelId: String,
    val cellNumber: String,
    val isDefective: Boolean?
)
