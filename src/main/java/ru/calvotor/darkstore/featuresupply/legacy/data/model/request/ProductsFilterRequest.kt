/*
 * Filters products by an optional barcode and an optional list of PLU-code entries.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.request

internal data class ProductsFilterRequest(
    val barcode: String?,
    val pluCodes: List<ProductsFilterPluCode>?
)
