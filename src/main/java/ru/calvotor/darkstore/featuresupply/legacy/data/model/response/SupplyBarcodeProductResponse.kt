/*
 * Holds a product listed by barcode; name, photo and unit are non-null, while storage period may
 * be null.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyBarcodeProductResponse(
    val barcodes: List<String>,
    val name: String,
    val photo: String,
    val productId: String,
    val storagePeriod: Int?,
    val temperatureMode: String,
    val uom: String,
)
