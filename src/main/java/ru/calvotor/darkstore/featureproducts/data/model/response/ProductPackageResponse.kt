/*
 * Describes one product package with its own barcodes and an integer coefficient; the name may be
 * null.
 */
package ru.calvotor.darkstore.featureproducts.data.model.response

data class ProductPackageResponse(
    val id: String,
    val name: String?,
    val barcodes: List<String>,
    val coefficient: Int
)
