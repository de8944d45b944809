/*
 * Pairs a product id with a BigDecimal quantity, so fractional amounts stay exact.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

import java.math.BigDecimal

data class ProductQuantityResponse(
    val quantity: BigDecimal,
    val productId: String,
)
