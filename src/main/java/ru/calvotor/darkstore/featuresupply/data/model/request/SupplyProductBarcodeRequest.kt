/*
 * Request body wrapping the barcode string; the repository above builds it for the GS1 lookup.
 */
package ru.calvotor.darkstore.featuresupply.data.model.request

data class SupplyProductBarcodeRequest(
    val barcode: String,
)
