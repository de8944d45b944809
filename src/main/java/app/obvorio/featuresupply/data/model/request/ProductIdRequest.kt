/*
 * Request body carrying one product identifier as its only string field.
 */
package app.obvorio.featuresupply.data.model.request

data class ProductIdRequest(
    val productId: String
)
