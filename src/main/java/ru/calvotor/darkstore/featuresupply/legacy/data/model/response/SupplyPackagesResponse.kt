/*
 * Holds one package's barcode, ids, acceptance and unreadable-barcode flags and temperature mode;
 * cell number and container id are nullable.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyPackagesResponse(
    val barcode: String,
    val displayId: String,
    val isAccepted: Boolean,
    val packageId: String,
    val temperatureMode: String,
    val cellNumber: String?,
    val packageContainerId: String?,
    val barcodeIsUnreadable: Boolean,
)
