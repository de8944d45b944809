/*
 * Holds one package's ids, barcode and acceptance flag, all of them non-null.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyPackagesResponse(
    val barcode: String,
    val displayId: String,
    val isAccepted : Boolean,
    val packageId: String,
)
