/*
 * Holds a decimal quantity of one product, and generated equality treats 1.0 and 1.00 as
 * different.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import java.math.BigDecimal
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

data class ProductQuantity(
    val quantity: BigDecimal,
    val productInfo: ProductInfo,
)
