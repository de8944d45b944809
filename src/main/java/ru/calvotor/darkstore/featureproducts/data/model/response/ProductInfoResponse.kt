/*
 * Gathers one product's response data and nests the expiration, measurement, PLU code and package
 * types defined beside it, so a single object describes the whole product.
 */
package ru.calvotor.darkstore.featureproducts.data.model.response

/**
 * photo, parentId, isResponsibleStorage and shelveLocation are nullable, but expiration,
 * measurements and every list field are required, so an empty list still has to be present.
 */
data class ProductInfoResponse(
    val productId: String,
    val name: String,
    val photo: String?,
    val expiration: ProductExpirationResponse,
    val measurements: ProductMeasurementsResponse,
    val barcodes: List<String>,
    val temperatureMode: String,
    val unitCode: String,
    val isMarked: Boolean,
    val isPartner: Boolean,
    val nomenclatureCategory: String,
    val pluCodes: List<ProductPluCodeItemResponse>,
    val ageCategory: String,
    val packages: List<ProductPackageResponse>,
    val parentId: String?,
    val isResponsibleStorage: Boolean?,
    val shelveLocation: String?
)
