/*
 * Holds one product's id, name, barcodes, marking flag and nested expiration data; only photo may
 * be null.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyProductsByFilterResponse(
    val productId: String,
    val name : String,
    val photo: String?,
    val expiration: SupplyProductsExpirationsResponse,
    val barcodes: List<String>,
    val temperatureMode: String,
    val isMarked: Boolean,
)
