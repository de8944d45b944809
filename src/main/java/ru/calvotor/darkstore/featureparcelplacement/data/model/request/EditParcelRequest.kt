/*
 * Request data carrying three nullable parcel flags: unreadable barcode, absent and defective.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.model.request

internal data class EditParcelRequest(
    val barcodeIsUnreadable: Boolean?,
    val isAbsent: Boolean?,
    val isDefective: Boolean?
)
