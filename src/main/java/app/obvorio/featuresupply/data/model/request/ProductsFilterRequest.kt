/*
 * Product filter by a nullable barcode and a nullable list of PLU entries.
 */
package app.obvorio.featuresupply.data.model.request

data class ProductsFilterRequest(
    val barcode: String?,
    val pluCodes: List<ProductsFilterPluCode>?
)
