/*
 * Wraps a list of SupplyBarcodeProductResponse entries in one object.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyBarcodeProductCollectionResponse(
    val products: List<SupplyBarcodeProductResponse>
)
