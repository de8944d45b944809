/*
 * Pairs a package item's barcode and ids with its expected and actual quantities.
 */
package app.obvorio.featureorder.data.model.response

data class OrderPackageItemResponse(
    val barcode: String,
    val displayId: String,
    val itemId: String,
    val quantityActual: Int,
    val quantityExpected: Int
)
