/*
 * Wraps a list of barcode product entries in a single object.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyBarcodeProductCollectionResponse(
    val products: List<SupplyBarcodeProductResponse>
)
