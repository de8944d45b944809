/*
 * One PLU filter entry holding a nullable code and a nullable prefix.
 */
package app.obvorio.featuresupply.data.model.request

data class ProductsFilterPluCode(
    val code: String?,
    val prefix: String?
)
