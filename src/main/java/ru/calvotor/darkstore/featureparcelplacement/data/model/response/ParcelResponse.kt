/*
 * Describes one parcel in a task: its identifiers, an optional cell and container placement, and
 * four separate Boolean flags, while the received time stays text.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.model.response

data class ParcelResponse(
    val parcelId: String,
    val parcelNumber: String?,
    val barcode: String,
    val temperatureMode: String,
    val receivedAt: String?,
    val cellNumber: String?,
    val packageContainerBarcode: String?,
    val isDefective: Boolean,
    val barcodeIsUnreadable: Boolean,
    val isUnplanned: Boolean,
    val isAbsent: Boolean,
)
