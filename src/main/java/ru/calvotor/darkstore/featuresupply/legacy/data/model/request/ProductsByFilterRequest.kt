/*
 * Pairs a product filter with a required page limit and a nullable offset.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.request

internal data class ProductsByFilterRequest(
    val filter: ProductsFilterRequest,
    val limit: Int,
    val offset: Int?
)
