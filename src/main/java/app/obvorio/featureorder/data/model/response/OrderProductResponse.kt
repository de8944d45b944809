/*
 * Holds one order product's data: identifiers, barcodes, name, category and storage attributes,
 * and nested measurements.
 */
package app.obvorio.featureorder.data.model.response

/**
 * Only photo, rank and showcaseCategory may be null.
 */
data class OrderProductResponse(
    val barcodes: List<String>,
    val isMarked: Boolean,
    val name: String,
    val photo: String?,
    val productId: String,
    val rank: Int?,
    val showcaseCategory: String?,
    val temperatureMode: String,
    val nomenclatureCategory: String,
    val measurements: ProductMeasurementsResponse,
    val ageCategory: String,
    val isPartner: Boolean
)
