/*
 * Pairs a product filter with a required limit and a nullable offset.
 */
package app.obvorio.featuresupply.data.model.request

data class ProductsByFilterRequest(
    val filter: ProductsFilterRequest,
    val limit: Int,
    val offset: Int?
)
