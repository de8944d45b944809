/*
 * Pairs a product's string id with a BigDecimal quantity, which keeps decimal amounts exact.
 */
package app.obvorio.featuresupply.data.model.response

import java.math.BigDecimal

data class ProductQuantityResponse(
    val quantity: BigDecimal,
    val productId: String,
)
