/*
 * Request data for creating a parcel in a task, flagged as planned or unplanned.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.model.request

internal data class CreateParcelRequest(
    val taskId: String,
    val parcelBarcode: String,
    val temperatureMode: String,
    val isUnplanned: Boolean
)
