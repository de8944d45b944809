/*
 * Holds the descriptive product data that a nightly inventory product response nests.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

import ru.calvotor.darkstore.featureproducts.data.model.response.ProductPluCodeItemResponse

/**
 * Generated equality compares all five fields, including both code lists.
 */
data class NightlyInventoryProductMetadataResponse(
    val name: String,
    val photo: String?,
    val barcodes: List<String>,
    val pluCodes: List<ProductPluCodeItemResponse>,
    val isWeighting: Boolean
)
