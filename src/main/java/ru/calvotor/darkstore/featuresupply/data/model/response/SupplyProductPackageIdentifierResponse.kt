/*
 * Pairs a product identifier with a package identifier that may be null.
 */
package ru.calvotor.darkstore.featuresupply.data.model.response

data class SupplyProductPackageIdentifierResponse(
    val productId: String,
    val packageId: String?,
)
