/*
 * Body for the by-filter endpoint: filter criteria, page size and a nullable offset.
 */
package ru.calvotor.darkstore.featureproducts.data.model.request

data class ProductByFilterRequest(
    val filter: ProductFilterRequest,
    val limit: Int,
    val offset: Int?
)
